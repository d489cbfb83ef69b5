package app.homeowner

import app.base.BaseViewModel
import app.ui.state.ErrorRetryModel
import com.veldavan.dal.network.services.homeOwner.HomeOwnerData
import com.veldavan.dal.network.services.homeOwner.HomeOwnerRepository
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.user.LoginStatusManager

class HomeOwnerViewModel : BaseViewModel(), v.a.f.a {

    override fun getKoin(): v.a.a.c = s0.a.i0.a.g()

    // Resolved from the Koin container on first access
    val homeOwnerRepository: HomeOwnerRepository by lazy {
        getKoin().a.c(v.a.a.a.g("", HomeOwnerRepository::class, null, v.a.a.e.b.c))
    }

    private val loginStatusManager: LoginStatusManager by lazy {
        getKoin().a.c(v.a.a.a.g("", LoginStatusManager::class, null, v.a.a.e.b.c))
    }

    private val disposables = s0.a.c0.b()

    private var initialLoad = true

    val errorView = ErrorRetryModel(
        mainMessage = "Hang on,\nsomething went wrong",
        onRetryClick = { homeOwnerRepository.refresh() }
    )

    private var homeOwnerData: HomeOwnerData = HomeOwnerData(emptyList())

    val homeDataStream = homeOwnerRepository.observeHomeOwnerData()
        .map { new -> HomeDataDiff(homeOwnerData, new) }
        .doOnError { errorView.clearRetry() }
        .doOnNext {
            errorView.clearRetry()
            initialLoad = false
            notifyPropertyChanged(156)

            homeOwnerData = it.current
        }

    override fun onCleared() = disposables.e()

    fun getProperties(): List<HomeOwnerProperty> = homeOwnerRepository
        .listProperties()
        .map { it.property }

    data class HomeDataDiff(
        val before: HomeOwnerData,
        val current: HomeOwnerData
    )

}
