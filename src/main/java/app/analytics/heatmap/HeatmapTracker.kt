package app.analytics.heatmap

import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName

class HeatmapTracker : HeatmapActions, v.a.f.a {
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

    override fun getKoin(): v.a.a.c_2 = s0.a.i0.a.g()

    override fun clickHeatmapHighSchools() {
        analyticsUtility.logEvent(EventName.ClickHeatmapHighSchools, EventCategory.Heatmap)
    }
    override fun clickHeatmapElementarySchools() {
        analyticsUtility.logEvent(EventName.ClickHeatmapElementarySchools, EventCategory.Heatmap)
    }
}
