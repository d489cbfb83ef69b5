package app.property.ignore

import androidx.databinding.BaseObservable
import app.BR
import app.rx.observeOnMainObservable
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import com.veldavan.dal.network.services.user.UserManagement
import io.reactivex.disposables.Disposable
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import timber.log.Timber

class IgnoreStatusViewModel(propertyId: Long? = null, private val useAutoRefresh: Boolean = false) : BaseObservable(), KoinComponent {
    enum class IgnoreState {
        NONE, IGNORED, NOT_IGNORED
    }

    private val ignoredPropertyService: IgnoredPropertyService by inject()
    private val userManagement: UserManagement by inject()
    private var propertyId: Long? = propertyId
    private var currentState: IgnoreState
    private var addressSubscription: Disposable? = null
    private var statusSubscription: Disposable? = null
    private var refreshing: Boolean = false

    init {
        currentState = if (ignoredPropertyService.currentIgnoreStatus(propertyId)) {
            IgnoreState.IGNORED
        } else {
            IgnoreState.NOT_IGNORED
        }

        propertyId?.let { id ->
            this.propertyId = id
            addressSubscription?.dispose()
            statusSubscription?.dispose()
            setRefreshing(false)
        }
    }

    fun subscribeToAddressStatus() {
        if(statusSubscription != null) {
            // Don't re-subscribe
            return
        }
        propertyId?.let { id ->
            statusSubscription = observeOnMainObservable(ignoredPropertyService.addressStatus(id)).subscribe({ isIgnored ->
                val previousState = this.currentState
                currentState = if (isIgnored) {
                    IgnoreState.IGNORED
                } else {
                    IgnoreState.NOT_IGNORED
                }
                if (previousState == IgnoreState.NONE) {
                    notifyPropertyChanged(BR.ignoreStateText)
                    notifyPropertyChanged(BR.ignoreStateIcon)
                    notifyPropertyChanged(BR.ignoreAvailable)
                }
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
