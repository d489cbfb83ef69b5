/*
 * Builds the homeowner dashboard for one property as a list of card items and publishes it through
 * a BehaviorSubject, while PublishSubjects carry user taps out to the screen. Construction wires a
 * login-status subscription and a repository subscription, then calls loadProperty. Each load maps
 * the fetched model through createViewModels and pushes the resulting list. Cards that own
 * disposables are released before they are rebuilt and again in dispose, while the repository
 * subscriptions share compositeDisposable. A failed load either shows the retry view or emits
 * retryFailed, depending on whether a retry started it.
 */
package app.homeowner.dashboard

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.ListItem
import app.findagent.FindAgentViewModel
import app.base.BaseViewModel
import app.analytics.AnalyticsUtility
import app.analytics.LoginAnalyticsTracker as SignUpAnalyticsHandler
import app.ui.state.ErrorRetryModel
import app.chart.trend.HomeValueChart
import app.homeowner.equity.card.EquityCardViewModel
import app.ui.home.value.HomeValueCardModel
import app.improve.value.ImproveHomeValueViewModel
import app.marketsnapshot.HomeOwnerPropertyItem
import app.market.snapshot.error.MarketSnapshotErrorViewModel
import app.nearby.view.NearbyHomeItem
import app.homeowner.refinance.RefinanceEquityItem
import app.ui.homeowner.summary.HomeOwnerSummaryViewModel
import app.rx.disposedBy
import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.veldavan.R
import app.di.HomeDataService as HomeOwnerRepository
import app.auth.session.LoginStatusService as LoginStatusManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.Calendar

/**
 * Takes propertyId to fetch and claim, and showHistory, which is passed to the summary card as
 * isClaimable.
 */
class HomeOwnerViewModel(
    val propertyId: Long,
    showFullDetails: Boolean = true,
    private val showHistory: Boolean = true
) : BaseViewModel(), KoinComponent {

    /**
     * Holds the current summary and nearby cards so their subscriptions can be disposed when the
     * list is rebuilt and when this view model is disposed.
     */
    private var homeValueItem: HomeOwnerSummaryViewModel? = null
    private var nearbyHomeSales: NearbyHomeItem? = null
    /**
     * Replaced on every successful mapping in createViewModels, and null until the first one;
     * isHomeVerified and unclaimHome read it.
     */
    var homeData: HomeData? = null

    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Starts true and is cleared by hideLoader after every load, whether it succeeds or fails;
     * nothing here sets it back to true.
     */
    var loading: Boolean = true

    /**
     * Only the retry callback sets this, and nothing here clears it, so once a retry has run,
     * every later failed load emits retryFailed instead of showing the error view.
     */
    private var reloadPending: Boolean = false

    val loadErrorView = ErrorRetryModel("We were unable to load this property.") {
        reloadPending = true
        loadProperty()
    }

    private val homeOwnerRepository: HomeOwnerRepository by inject()
    private val loginStatusManager: LoginStatusManager by inject()
    val analyticsUtility: AnalyticsUtility by inject()
    val pendingEventTracker: SignUpAnalyticsHandler by inject()
    private val resources: Resources by lazy(ResourcesLazyProvider(this, "", null, null))

    /**
     * Starts as an empty list so subscribers always get a value at once, and the error path reads
     * its current value to decide whether cards are already on screen.
     */
    val dashboardViewModelsSubject = BehaviorSubject.createDefault(listOf<ListItem>())
    val dashboardViewModels = dashboardViewModelsSubject.hide()

    /**
     * PublishSubjects deliver only to observers subscribed at the time of the event, so a tap
     * emitted before the screen subscribes is not delivered.
     */
    private val showNearbyDetailSubject = PublishSubject.create<HomeownerSelectionModel>()
    val showNearbyDetail = showNearbyDetailSubject.hide()

    private val showHomeValueDetailSubject = PublishSubject.create<HomeownerSelectionModel>()
    val showHomeValueDetail = showHomeValueDetailSubject.hide()

    val showImproveHomeValueDetailSubject = PublishSubject.create<HomeownerSelectionModel>()
    val showImproveHomeValueDetail = showImproveHomeValueDetailSubject.hide()

    private val showEquityDetailSubject = PublishSubject.create<HomeownerSelectionModel>()
    val showEquityDetail = showEquityDetailSubject.hide()

    private val showRefinanceDetailSubject = PublishSubject.create<HomeownerSelectionModel>()
    val showRefinanceDetail = showRefinanceDetailSubject.hide()

    private val claimAnotherHomeSubject = PublishSubject.create<Unit>()
    val claimAnotherHome = claimAnotherHomeSubject.hide()

    private val unclaimAnotherHomeSubject = PublishSubject.create<Unit>()
    val unclaimAnotherHome = unclaimAnotherHomeSubject.hide()

    val showEditDetailsSubject = PublishSubject.create<String>()
    val showEditDetails = showEditDetailsSubject.hide()

    private val retryFailedSubject = PublishSubject.create<Unit>()
    val retryFailed = retryFailedSubject.hide()

    val verifySubject = PublishSubject.create<Unit>()
    val verify = verifySubject.hide()

    val showFindAgentSubject = PublishSubject.create<Unit>()

    init {
        // Runs only when the user is logged out at construction; skip(1) drops the first distinct
        // status, so claimHome(propertyId) runs only on a later change that passes
        // LoginStatusFilter.
        if (!loginStatusManager.isLoggedIn()) {
            loginStatusManager.loginStatusStream()
                    .distinctUntilChanged()
                    .skip(1)
                    .filter(LoginStatusFilter)
                    .subscribe { homeOwnerRepository.claimHome(propertyId) }
                    .disposedBy(compositeDisposable)
        }

        // The first emission is skipped, so only later changes trigger a reload; the initial load
        // comes from the explicit call below.
        homeOwnerRepository.observeHomeOwnerData()
                .doOnNext {
                    if (it.homes.size > 1 && this == null) {
                        throw NullPointerException()
                    }
                }
                .skip(1)
                .subscribe {
                    loadProperty()
                }.disposedBy(compositeDisposable)


        loadProperty()
    }

    fun isLoggedIn(): Boolean {
        return loginStatusManager.isLoggedIn()
    }

    fun isHomeVerified(): Boolean {
        // Reports false while no property has loaded yet.
        return homeData?.verified ?: false
    }

    fun claimHome(addressId: Long) {
        homeOwnerRepository.claimHome(addressId)
    }

    fun unclaimHome() {
        // Does nothing until homeData and its id are available.
        homeData?.id?.let { homeOwnerRepository.removeHome(it) }
    }


    private fun hideLoader() {
        loading = false
        notifyPropertyChanged(155)
    }

    /**
     * On success the list is replaced and the error view is hidden. On failure a retry run emits
     * retryFailed, and a failure with cards already shown keeps them, so the error view appears
     * only when the list is still empty.
     */
    fun loadProperty() {
        val homeOwnerPropertyModel = homeOwnerRepository.fetchProperty2(propertyId)
        homeOwnerPropertyModel.map(::createViewModels)
                .subscribe({
                    dashboardViewModelsSubject.onNext(it)
                    hideLoader()
                    loadErrorView.show = false
                    loadErrorView.clearRetry()
                    notifyPropertyChanged(5)
                    notifyPropertyChanged(44)
                }, {
                    Timber.e(it)
                    hideLoader()
                    loadErrorView.clearRetry()
                    if (reloadPending) {
                        retryFailedSubject.onNext(Unit)
                    } else {
                        // A failed background reload keeps the stale cards rather than replacing
                        // them with the error view.
                        if (dashboardViewModelsSubject.value?.isNotEmpty() == true) return@subscribe
                        loadErrorView.show = true
                    }
                }).disposedBy(compositeDisposable)
    }

    /**
     * Card order is the summary, then the chart when hasHistoricalHpi is set, then the market
     * snapshot or its error card, then find-agent, then nearby sales, then the cards that need
     * avm.priceMean. It also updates homeData as a side effect.
     */
    private fun createViewModels(it: HomeOwnerPropertyModel): List<ListItem> {
        val property = it.property
        val items = mutableListOf<ListItem>()

        homeData = it.homeData

        val chart = HomeValueChart(it)
        // The previous summary is disposed before it is replaced, so its subscriptions do not stay
        // alive after a reload.
        homeValueItem?.disposables?.dispose()
        homeValueItem = HomeOwnerSummaryViewModel(
                it,
                chart,
                { claimAnotherHomeSubject.onNext(Unit) },
                { unclaimAnotherHomeSubject.onNext(Unit) },
                HomeIdEmitter(this, it),
                isClaimable = showHistory).also {
            items.add(it)
        }

        if (property.hasHistoricalHpi) {
            items.add(chart)
        }

        // The market snapshot is shown only when its latest entry is at most a month old
        property.marketStats?.lastOrNull()?.date?.let {
            // For example, an entry dated 20 days ago is at or after the one-month cutoff and gets
            // the snapshot card, while one dated 40 days ago gets the error card, as does a
            // missing list or date.
            Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.let { oneMonthAgo ->
                if (!it.before(oneMonthAgo.time)) {
                    items.add(HomeOwnerPropertyItem(property))
                } else {
                    items.add(MarketSnapshotErrorViewModel())
                }
            }
        } ?: items.add(MarketSnapshotErrorViewModel())

        FindAgentViewModel(
                resources.getString(R.string.homeowner_find_agent_title),
                resources.getString(R.string.homeowner_find_agent_description),
                FindAgentViewModel.ClientType.SELLER,
                propertyId).also {
            // Taps on the find-agent card are forwarded directly into showFindAgentSubject.
            it.clicks.subscribe(showFindAgentSubject)
            items.add(it)
        }

        nearbyHomeSales?.compositeDisposable?.dispose()
        nearbyHomeSales = NearbyHomeItem(it, { detail -> showNearbyDetailSubject.onNext(detail) }).also {
            items.add(it)
        }
        if (it.property.avm?.priceMean != null) {
            val homeValueCardModel = HomeValueCardModel(it, { detail -> showHomeValueDetailSubject.onNext(detail) }, { verifySubject.onNext(Unit) })
            items.add(homeValueCardModel)
        }
        // Beyond a price estimate, the improve-value card also needs condition.con5.
        if (it.property.avm != null && it.property.avm?.priceMean != null && it.property.condition?.con5 != null) {

            items.add(ImproveHomeValueViewModel(it, SubjectForwarder(this), RefreshEmitter(this)))
        }
        // Equity and refinance cards appear together, only when a mean price estimate exists.
        if (it.property.avm?.priceMean != null) {
            items.add(EquityCardViewModel(it, { detail -> showEquityDetailSubject.onNext(detail) }, { verifySubject.onNext(Unit) }))
            items.add(RefinanceEquityItem(it, { detail -> showRefinanceDetailSubject.onNext(detail) }, { verifySubject.onNext(Unit) }))
        }

        return items
    }

    /**
     * The card-level disposables are released first, then the shared repository and login
     * subscriptions.
     */
    override fun dispose() {
        homeValueItem?.disposables?.dispose()
        nearbyHomeSales?.compositeDisposable?.dispose()
        compositeDisposable.dispose()
    }

    class HomeOwnerViewModelFactory(
        val propertyId: Long,
        private val showFullDetails: Boolean = true,
        private val showHistory: Boolean = true
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a HomeOwnerViewModel with the stored arguments, whatever modelClass is
            // requested.
            return HomeOwnerViewModel(propertyId, showFullDetails, showHistory) as T
        }
    }
}
