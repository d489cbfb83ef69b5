/*
 * Holds one property's ignored or not-ignored state for data binding. The constructor sets the
 * state once from the service's current status. subscribeToAddressStatus then follows the
 * service's status stream on the main thread and notifies bindings when the state changes.
 * setRefreshing sets the refreshing flag; ResetStatusAction and ResetStatusErrorConsumer call it
 * to clear that flag.
 */
package app.property.ignore

import androidx.databinding.BaseObservable
import com.veldavan.veldavan.BR
import app.rx.observeOnMainObservable
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import app.auth.session.UserSessionStore
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * propertyId may be null, and then subscribeToAddressStatus makes no subscription.
 */
class IgnoreStatusViewModel(propertyId: Long? = null, val useAutoRefresh: Boolean = false) : BaseObservable(), KoinComponent {
    enum class IgnoreState {
        NONE, IGNORED, NOT_IGNORED
    }

    /**
     * Koin resolves this lazily, on first use, which happens in the init block.
     */
    internal val ignoredPropertyService: IgnoredPropertyService by inject()
    internal val userManagement: UserSessionStore by inject()
    internal var propertyId: Long? = propertyId
        private set
    var currentState: IgnoreState
        private set
    internal var addRemoveSubscription: Disposable? = null
    internal var statusSubscription: Disposable? = null
    var refreshing: Boolean = false
        private set

    init {
        // The service is passed the constructor argument, which may be null, and its result is
        // read only once.
        currentState = if (ignoredPropertyService.currentIgnoreStatus(propertyId)) {
            IgnoreState.IGNORED
        } else {
            IgnoreState.NOT_IGNORED
        }

        propertyId?.let { id ->
            this.propertyId = id
            addRemoveSubscription?.dispose()
            statusSubscription?.dispose()
            // Runs only when an id was given; it clears refreshing and notifies isRefreshing and
            // ignoreStateText.
            setRefreshing(false)
        }
    }

    fun subscribeToAddressStatus() {
        // Nothing here clears the field, so a stream that ended in an error is never subscribed
        // again.
        if(statusSubscription != null) {
            // Don't re-subscribe
            return
        }
        propertyId?.let { id ->
            statusSubscription = ignoredPropertyService.addressStatus(id).observeOnMainObservable().subscribe({ isIgnored ->
                val previousState = this.currentState
                currentState = if (isIgnored) {
                    IgnoreState.IGNORED
                } else {
                    IgnoreState.NOT_IGNORED
                }
                // Only this branch notifies the icon binding.
                if (previousState == IgnoreState.NONE) {
                    notifyPropertyChanged(BR.ignoreStateText)
                    notifyPropertyChanged(BR.ignoreStateIcon)
                    notifyPropertyChanged(BR.ignoreAvailable)
                }
                // For example, going from NOT_IGNORED to IGNORED notifies isIgnored, the text and
                // availability, while an unchanged value notifies nothing.
                if (previousState != currentState) {
                    notifyPropertyChanged(BR.isIgnored)
                    notifyPropertyChanged(BR.ignoreStateText)
                    notifyPropertyChanged(BR.ignoreAvailable)
                }
            }, { throwable -> Timber.e(throwable) })
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        refreshing = isRefreshing
        notifyPropertyChanged(BR.isRefreshing)
        notifyPropertyChanged(BR.ignoreStateText)
    }
}
