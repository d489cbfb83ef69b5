/*
 * Logs which owner dashboard was clicked, chosen by how many homes were last reported.
 * Construction subscribes to the home data stream on the main thread and caches each list in
 * homes, which logDashboardClick reads.
 */
package app.analytics

import app.di.HomeDataService
import app.rx.observeOnMainObservable
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel

class HomeOwnerAnalytics(analyticsUtility: AnalyticsUtility, homeOwnerRepository: HomeDataService) {

    private val analytics: AnalyticsUtility = analyticsUtility


    init {
        homeOwnerRepository.observeHomeOwnerData().observeOnMainObservable().subscribe { data ->
            onNewHomesLoaded(data.homes)
        }
    }

    internal fun onNewHomesLoaded(homes: List<HomeOwnerPropertyModel>?) {
        this.homes = homes
        // A caller sets pendingRefresh to defer a click until homes arrive; the next list logs it
        // once and clears the flag.
        if(pendingRefresh) {
            logDashboardClick()
            pendingRefresh = false
        }
    }

    public fun logDashboardClick() {
        val category: AnalyticsTracker.EventCategory = AnalyticsTracker.EventCategory.Homeowner
        // With no list loaded yet, nothing is logged and nothing is deferred.
        val homes = homes ?: return
        // Zero homes logs onboarding, one logs the single dashboard, and more log the manage click
        // with property_count, e.g. 3.
        when(homes.size) {
            0 -> {
                analytics.logEvent(AnalyticsTracker.EventName.ClickOwnerOnboardingDashboard, category)
            }
            1 -> {
                analytics.logEvent(AnalyticsTracker.EventName.ClickOwnerDashboard, category)
            }
            else -> {
                analytics.logEvent(AnalyticsTracker.EventName.ClickOwnerManageDashboard, category, hashMapOf(Pair("property_count", homes?.size?:0)))

            }
        }
    }

    var homes: List<HomeOwnerPropertyModel>? = null
    var pendingRefresh = false
}
