/*
 * Serves as the View.OnClickListener for map toolbar buttons, with the selector choosing what a
 * SearchMapFragment target does. The clicked View is never read.
 */
package unnamed

import android.view.View
import app.analytics.AnalyticsTracker
import app.map.MapDrawerEvents
import app.map.SearchMapFragment

class ToolbarClickListener(private val selector: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when(selector) {
            // The heatmap click event goes to the map drawer coordinator before the analytics
            // event is logged. Both go through the fragment's viewModel.
            0 -> {
                (target as SearchMapFragment).run {
                    viewModel.mapDrawerCoordinator.heatmapClicks.onNext(MapDrawerEvents.MapDrawerEvent.HeatmapClickEvent())
                    viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickSearchHeatmapsIcon, AnalyticsTracker.EventCategory.Map)
                }
            }
            // Selectors 1 and 2 hand off entirely to the fragment's launchFilters and
            // launchListView, with no logging in this class.
            1 -> {
                (target as SearchMapFragment).launchFilters()
            }
            2 -> {
                (target as SearchMapFragment).launchListView()
            }

            else -> throw KotlinNullPointerException()
        }
    }
}
