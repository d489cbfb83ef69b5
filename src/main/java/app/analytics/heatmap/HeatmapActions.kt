package app.analytics.heatmap

/**
 * The heat-map layer selections that are logged to analytics (one call per layer the user picks).
 */
interface HeatmapActions {
    fun clickHeatmapHpi()
    fun clickHeatmapAllCrime()
    fun clickHeatmapPriceSqFt()
    fun clickHeatmapPropertyCrime()
    fun clickHeatmapMiddleSchools()
    fun clickHeatmapViolentCrime()
    fun clickHeatmapAveragePrice()
    fun clickHeatmapHighSchools()
    fun clickHeatmapElementarySchools()
}
