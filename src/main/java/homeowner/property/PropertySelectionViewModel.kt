/*
 * Wraps one HomeOwnerPropertyModel for display, along with a selectionCallback for the caller to
 * invoke. Login status and resources come from Koin. verifiedVisibility is recomputed on each
 * read, so a notifyChange is enough to update it.
 */
package homeowner.property

import android.content.res.Resources
import android.view.View
import androidx.databinding.BaseObservable
import io.reactivex.rxkotlin.addTo
import app.rx.observeOnMainObservable
import app.auth.session.LoginStatusService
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

    val loginStatusManager by inject<LoginStatusService>()
    val resources by inject<Resources>()

    private val disposables = CompositeDisposable()

    val verifiedVisibility: Int
        get() = if (property.homeData?.verified == true) View.GONE else View.VISIBLE

    init {
        // Unlike ClaimHomeViewModel, no subscribeOn is applied, so subscription happens on the
        // thread that constructs the item. Only the callbacks are moved to the main thread.
        loginStatusManager.loginStatusStream()
                .observeOnMainObservable()
                .subscribe({notifyChange() }, Timber::e)
                .addTo(disposables)
    }

}
