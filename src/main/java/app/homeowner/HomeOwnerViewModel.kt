/*
 * Exposes a home owner's data to the UI as a stream of before-and-after pairs, together with an
 * error-retry panel and a list of properties. The repository and the login manager are pulled
 * lazily from the global Koin context. Each item the repository emits is paired with the last data
 * seen, and that data is then stored so the next pair starts from it.
 */
package app.homeowner

import app.base.BaseViewModel
import app.ui.state.ErrorRetryModel
import app.di.HomeDataService as HomeOwnerRepository
import com.veldavan.dal.network.services.homeOwner.HomeOwnerData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import app.auth.session.LoginStatusService as LoginStatusManager
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

class HomeOwnerViewModel : BaseViewModel(), KoinComponent {

    override fun getKoin(): Koin = KoinContextHandler.get()

    // Resolved from the Koin container on first access
    val homeOwnerRepository: HomeOwnerRepository by lazy {
        getKoin().get(HomeOwnerRepository::class, null, null)
    }

    val loginStatusManager: LoginStatusManager by lazy {
        getKoin().get(LoginStatusManager::class, null, null)
    }

    private val disposables = CompositeDisposable()

    @JvmField
    var initialLoad = true

    /**
     * Retry clears the repository's data, and the panel's retry state is reset on the stream's
     * next item or error.
     */
    val errorView = ErrorRetryModel(
        errorText = "Hang on,\nsomething went wrong",
        onRetry = { homeOwnerRepository.clear() }
    )

    /**
     * Starts empty, so the first pair's before side holds no items.
     */
    private var homeOwnerData: HomeOwnerData = HomeOwnerData(emptyList())

    /**
     * Building this stream calls the repository at construction, so the lazy repository is
     * resolved then rather than later.
     */
    val homeDataStream = homeOwnerRepository.observeHomeOwnerData()
        .map { new -> HomeDataDiff(homeOwnerData, new) }
        .doOnError { errorView.clearRetry() }
        .doOnNext {
            errorView.clearRetry()
            initialLoad = false
            notifyPropertyChanged(156)

            // Becomes the baseline that the next map step compares against.
            homeOwnerData = it.current
        }

    override fun onCleared() = disposables.dispose()

    /**
     * Unwraps each repository entry to its property, keeping the repository's order.
     */
    fun getProperties(): List<HomeOwnerProperty> = homeOwnerRepository
        .listProperties()
        .map { it.property }

    /**
     * Holds the data before an emission and the data it brings, so consumers can compare them.
     */
    data class HomeDataDiff(
        val before: HomeOwnerData,
        val current: HomeOwnerData
    )

}
