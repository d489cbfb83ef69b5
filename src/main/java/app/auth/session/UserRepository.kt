package app.auth.session

import android.content.SharedPreferences
import com.veldavan.dal.network.services.loginSignup.UserDetailsAPI
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent

class UserRepository(private val userDetailsApi: UserDetailsAPI) : KoinComponent {

    companion object {
        const val showMlsDialogKey = "showMlsDialogKey"
    }

    private val preferenceManager: SharedPreferences by lazy { getKoin().get<SharedPreferences>() }
    val showMlsDialogObservable: Observable<Boolean> =
        BehaviorSubject.createDefault(preferenceManager.getBoolean(showMlsDialogKey, true))
    val showMlsDialogSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    private val disposables = CompositeDisposable()

}
