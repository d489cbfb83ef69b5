package app.auth.session

import android.content.SharedPreferences
import app.account.AccountRepository
import app.rx.disposedBy
import com.veldavan.dal.network.services.loginSignup.UserDetailsAPI
import com.veldavan.dal.network.services.loginSignup.models.EmailDetailsUpdate
import app.rx.subscribeOnIoCompletable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent

/**
 * Holds the e-mail notification choice and exposes it as a stream.
 */
class UserRepository(private val userDetailsApi: UserDetailsAPI) : KoinComponent {

    companion object {
        /**
         * Preference key; the dialog flag defaults to true when unset.
         */
        const val showMlsDialogKey = "showMlsDialogKey"
    }

    private val preferenceManager: SharedPreferences by lazy { getKoin().get<SharedPreferences>() }
    /**
     * Seeded once at construction from preferences; true if nothing was stored.
     */
    val showMlsDialogObservable: Observable<Boolean> =
        BehaviorSubject.createDefault(preferenceManager.getBoolean(showMlsDialogKey, true))
    /** Whether the user gets the e-mail notifications (watch list and saved searches). */
    val isSubscribedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /**
     * Holds the account-details subscription made in init.
     */
    private val disposables = CompositeDisposable()

    /**
     * Runs at construction, so Koin must already resolve AccountRepository and SharedPreferences.
     */
    init {
        // The logged-in user's details, each time they are fetched, tell whether they get the e-mails
        getKoin().get<AccountRepository>().userDetailsSubject.subscribe(UserDetailsConsumer(this)).disposedBy(disposables)
    }

    /**
     * Saves the user's choice of e-mail notifications (both the watch-list and the saved-search e-mails) and,
     * once saved, publishes it on [isSubscribedSubject].
     */
    fun saveEmailPreferences(userId: String, isSubscribed: Boolean): Completable =
        userDetailsApi.saveCurrentUserEmailPrefs(userId, EmailDetailsUpdate(isSubscribed, isSubscribed))
            .doOnComplete { isSubscribedSubject.onNext(isSubscribed) }
            .subscribeOnIoCompletable()

}
