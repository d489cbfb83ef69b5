package app.chart.trend

import app.ui.trend.PriceTrendElement
import app.util.toAxisLabelString
import chart.axis.NumericAxisDataSource

/**
 * Value axis whose bounds are the first and last elements' values, not the smallest and largest in
 * the list.
 */
class TrendAxis(trendData: List<PriceTrendElement>) : NumericAxisDataSource() {
    private val trends = trendData
    private var firstTimestamp: Long = 0
    private var lastTimestamp: Long = 0

    /**
     * An empty list leaves both bounds at 0. Values are truncated toward zero, e.g. 249999.9
     * becomes 249999.
     */
    init {
        trendData.firstOrNull()?.let {
            firstTimestamp = it.value.toLong()
        }

        trends.lastOrNull()?.let {
            lastTimestamp = it.value.toLong()
        }
    }

    /**
     * Title of the axis that should be displayed next to the axis tick labels.
     * Null signifies the axis does not have a title.
     */
    override fun getTitle(): String? = null

    /**
     * Recommended count of ticks.
     */
    override fun getTickCount(): Int = 4

    /**
     * Format a tick label from [text] and position / [index] index where 0 is the minimum value.
     */
    override fun formatLabel(text: Double, index: Int): String {
        // The label at the minimum tick is left blank. All other ticks use the shared axis label
        // formatting.
        if (index == 0) {
            return ""
        }
        return text.toAxisLabelString()
    }

    /**
     * Maximum value of the data set.
     */
    override fun getMaxValue(): Long = lastTimestamp

    /**
     * Minimum value of the data set.
     */
    override fun getMinValue(): Long = firstTimestamp
}
