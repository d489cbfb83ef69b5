package homeowner.property

import android.content.res.Resources
import android.view.View
import androidx.databinding.BaseObservable
import app.common.extensions.reactive.disposables.helpers.addTo
import app.core.dal.network.rx.observeOnMainObservable
import app.core.dal.network.services.user.LoginStatusManager
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Item model for a selectable home property. Refreshes its bindings whenever the login status changes.
 */

class PropertySelectionViewModel(private val property: HomeOwnerPropertyModel,
                                 val selectionCallback: () -> Unit) : BaseObservable(), KoinComponent {

    private val loginStatusManager by inject<LoginStatusManager>()
    private val resources by inject<Resources>()

    private val disposables = CompositeDisposable()

    val verifiedVisibility: Int
        get() = if (property.homeData?.verified == true) View.GONE else View.VISIBLE

    init {
        loginStatusManager.loginStatusStream()
                .observeOnMainObservable()
                .subscribe({notifyChange() }, Timber::e)
                .addTo(disposables)
    }

}
