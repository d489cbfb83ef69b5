/*
 * Records the same heatmap layer clicks as HeatmapTracker, but logs the PDP-suffixed event names
 * so these clicks are counted apart from the plain heatmap ones. Both trackers use the Heatmap
 * category. The analytics utility comes lazily from Koin through PdpHeatmapTrackerInitializer,
 * which calls this object's getKoin. The lookup happens on the first click, so the global Koin
 * context must already be started by then.
 */
package app.analytics.heatmap

import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.analytics.AnalyticsUtility
import org.koin.core.Koin
import org.koin.core.KoinComponent

class PdpHeatmapTracker : HeatmapActions, KoinComponent {
    /**
     * Looked up once on first use and cached by the lazy delegate; constructing the tracker
     * touches no container.
     */
    val analyticsUtility: AnalyticsUtility by lazy(PdpHeatmapTrackerInitializer(this))

    override fun clickHeatmapHpi() {
        analyticsUtility.logEvent(EventName.ClickHeatmapHpiPDP, EventCategory.Heatmap)
    }

    override fun clickHeatmapAllCrime() {
        analyticsUtility.logEvent(EventName.ClickHeatmapAllCrimePDP, EventCategory.Heatmap)
    }

    override fun clickHeatmapPriceSqFt() {
        analyticsUtility.logEvent(EventName.ClickHeatmapPriceSqFtPDP, EventCategory.Heatmap)
    }

    override fun clickHeatmapPropertyCrime() {
        analyticsUtility.logEvent(EventName.ClickHeatmapPropertyCrimePDP, EventCategory.Heatmap)
    }

    override fun clickHeatmapMiddleSchools() {
        analyticsUtility.logEvent(EventName.ClickHeatmapMiddleSchoolsPDP, EventCategory.Heatmap)
    }

    override fun clickHeatmapViolentCrime() {
        analyticsUtility.logEvent(EventName.ClickHeatmapViolentCrimePDP, EventCategory.Heatmap)
    }

    override fun clickHeatmapAveragePrice() {
        analyticsUtility.logEvent(EventName.ClickHeatmapAveragePricePDP, EventCategory.Heatmap)
    }

    /**
     * Reads the global Koin context, which the initializer uses to fetch the utility.
     */
    override fun getKoin(): Koin = org.koin.core.context.KoinContextHandler.get()

    override fun clickHeatmapHighSchools() {
        analyticsUtility.logEvent(EventName.ClickHeatmapHighSchoolsPDP, EventCategory.Heatmap)
    }
    override fun clickHeatmapElementarySchools() {
        analyticsUtility.logEvent(EventName.ClickHeatmapElementarySchoolsPDP, EventCategory.Heatmap)
    }
}
