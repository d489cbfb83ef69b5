/*
 * Logs one analytics event per heatmap layer click, each with its own event name and the shared
 * Heatmap category. The analytics utility is looked up lazily through HeatmapTrackerInitializer,
 * which calls back into this object's getKoin. The first click does the lookup and later clicks
 * reuse the cached instance, so Koin must be started before any click.
 */
package app.analytics.heatmap

import app.analytics.AnalyticsUtility
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import org.koin.core.Koin
import org.koin.core.KoinComponent

class HeatmapTracker : HeatmapActions, KoinComponent {
    /**
     * Resolved on first access rather than at construction, so creating the tracker does not need
     * the container yet; the lazy delegate runs the initializer once and caches its result.
     */
    val analyticsUtility: AnalyticsUtility by lazy(HeatmapTrackerInitializer(this))

    override fun clickHeatmapHpi() {
        analyticsUtility.logEvent(EventName.ClickHeatmapHpi, EventCategory.Heatmap)
    }

    override fun clickHeatmapAllCrime() {
        analyticsUtility.logEvent(EventName.ClickHeatmapAllCrime, EventCategory.Heatmap)
    }

    override fun clickHeatmapPriceSqFt() {
        analyticsUtility.logEvent(EventName.ClickHeatmapPriceSqFt, EventCategory.Heatmap)
    }

    override fun clickHeatmapPropertyCrime() {
        analyticsUtility.logEvent(EventName.ClickHeatmapPropertyCrime, EventCategory.Heatmap)
    }

    override fun clickHeatmapMiddleSchools() {
        analyticsUtility.logEvent(EventName.ClickHeatmapMiddleSchools, EventCategory.Heatmap)
    }

    override fun clickHeatmapViolentCrime() {
        analyticsUtility.logEvent(EventName.ClickHeatmapViolentCrime, EventCategory.Heatmap)
    }

    override fun clickHeatmapAveragePrice() {
        analyticsUtility.logEvent(EventName.ClickHeatmapAveragePrice, EventCategory.Heatmap)
    }

    /**
     * Returns the globally started Koin context; the initializer's lookup goes through this
     * method.
     */
    override fun getKoin(): Koin = org.koin.core.context.KoinContextHandler.get()

    override fun clickHeatmapHighSchools() {
        analyticsUtility.logEvent(EventName.ClickHeatmapHighSchools, EventCategory.Heatmap)
    }
    override fun clickHeatmapElementarySchools() {
        analyticsUtility.logEvent(EventName.ClickHeatmapElementarySchools, EventCategory.Heatmap)
    }
}
