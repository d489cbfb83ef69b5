/*
 * Turns the home data emitted by the injected repository into a list of item view models, newest
 * home first, and relays item clicks as selection events. Each emission is sorted with
 * HomeCreatedComparator, reduced to its properties and wrapped with its list index. The latest
 * list is kept in currentItems so its subscriptions can be cleared when a newer list replaces it
 * or the view model is cleared.
 */
package app.homeowner.dashboard2

import app.base.BaseViewModel
import app.evdarex.EvdaRexViewModel
import app.homeowner.dashboard.HomeownerSelectionModel
import app.di.HomeDataService as HomeOwnerRepository
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import app.analytics.AnalyticsUtility
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

class OwnerViewModel : BaseViewModel(), KoinComponent {

    val homeOwnerRepository: HomeOwnerRepository by inject()

    val analyticsUtility: AnalyticsUtility by inject()

    /**
     * Current list of [EvdaRexViewModel].
     */
    var currentItems: List<EvdaRexViewModel>? = null

    /**
     * A PublishSubject delivers only clicks made after a subscriber attaches; earlier clicks are
     * not replayed.
     */
    private val showDashboardSubject = PublishSubject.create<HomeownerSelectionModel>()

    val showDashboardEvents = showDashboardSubject.hide()

    val homeOwnerItems: Observable<List<EvdaRexViewModel>>
            = homeOwnerRepository
            .observeHomeOwnerData()
            .map { data ->
                data
                        .homes
                        .sortedWith(HomeCreatedComparator<HomeOwnerPropertyModel>())
                        .map{it.property }
                        .mapIndexed { index, it ->
                            EvdaRexViewModel(it, {
                                showDashboardSubject.onNext(it)
                            }, index)
                        }
            }
            .doOnNext {
                // Clears the outgoing items' subscriptions before the swap; on the first emission
                // currentItems is null and nothing is cleared.
                currentItems?.forEach {
                    it.compositeDisposable.clear()
                }
                currentItems = it
            }

    /**
     * Clears only the last emitted list, since earlier lists were already cleared in doOnNext.
     */
    override fun onCleared() {
        currentItems?.forEach {
            it.compositeDisposable.clear()
        }
    }
}
