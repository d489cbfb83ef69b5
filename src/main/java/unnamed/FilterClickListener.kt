/*
 * Handles two filter-screen clicks. Selector 0 applies the current filters and then logs a
 * show-results event. Selector 1 logs a my-searches event and resets the view model's view state
 * to Idle.
 */
package unnamed

import android.view.View
import app.analytics.EventCategory
import app.analytics.EventName
import app.analytics.AnalyticsTracker
import app.filter.ui.FiltersFragment
import app.filter.ui2.SearchFilterViewModel

class FilterClickListener(val selector: Int, val owner: FiltersFragment) : View.OnClickListener {
    override fun onClick(view: View?): Unit {
        when (selector) {
            0 -> {
                // Filters are applied before logging, so the event is recorded only if
                // applyCurrentFilters returns without throwing.
                owner.applyCurrentFilters()
                val analyticsUtility: AnalyticsTracker = owner.analyticsUtility
                val eventName: EventName = EventName.FilterShowResultsTapped
                val eventCategory: EventCategory = EventCategory.Filters
                analyticsUtility.logEvent(eventName, eventCategory)
            }

            1 -> {
                // This branch logs through the view model's tracker rather than the fragment's
                // tracker.
                val analyticsUtility2: AnalyticsTracker = owner.viewModel.analyticsUtility
                val eventName2: EventName = EventName.ClickFiltersMySearches
                val eventCategory2: EventCategory = EventCategory.SavedSearch
                analyticsUtility2.logEvent(eventName2, eventCategory2)
                // A fresh Idle state is pushed after logging, so observers of viewStateSubject see
                // the reset last.
                owner.viewModel.viewStateSubject.onNext(SearchFilterViewModel.FilterViewState.Idle())
            }

            else -> throw NullPointerException()
        }
    }
}
