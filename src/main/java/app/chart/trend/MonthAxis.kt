package app.chart.trend

import app.ui.trend.PriceTrendElement
import chart.axis.NumericAxisDataSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Bounds are the dates of the first and last elements, in epoch milliseconds, so the list must
 * already be in date order.
 */
class MonthAxis(trendData: List<PriceTrendElement>) : NumericAxisDataSource() {
    private var firstTimestamp: Long = 0
    private var lastTimestamp: Long = 0

    /**
     * An empty list leaves both bounds at 0.
     */
    init {
        trendData.firstOrNull()?.let {
            firstTimestamp = it.date.time
        }

        trendData.lastOrNull()?.let {
            lastTimestamp = it.date.time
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
    override fun getTickCount(): Int = 2

    /**
     * Format a tick label from [text] and position / [index] index where 0 is the minimum value.
     */
    override fun formatLabel(text: Double, index: Int): String {
        if (index in 1..0) {
            return ""
        }
        // Tick values are epoch milliseconds. The label is the full month name in the default
        // locale, a space, an apostrophe and a two-digit year.
        val date = Date(text.toLong())
        return SimpleDateFormat("MMMM", Locale.getDefault()).format(date) +
                " '" +
                SimpleDateFormat("yy", Locale.getDefault()).format(date)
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
