/*
 * Turns an array of dated price values into a chart configuration. Values are scaled to fractions
 * of the chart height and dates to fractions of its width. Labels, highlighted indices and January
 * entries all come from the dates. A value-sorted copy supplies the minimum and maximum that both
 * point positions and axis labels use. The tooltip and annotation offset look up January entries
 * by their position among the January indices.
 */
package app.ui.trend

import android.content.Context
import app.chart.config.ChartConfig
import app.chart.overlay.HorizontalLineModel
import app.chart.overlay.LinePointModel
import app.util.toAxisLabelString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * trend chart data
 */
class TrendChartData(private val trendData: Array<PriceTrendElement>) : ChartConfig {

    class TrendValueComparator : Comparator<PriceTrendElement> {

        override fun compare(first: PriceTrendElement, second: PriceTrendElement): Int {
            return first.value.compareTo(second.value)
        }

    }

    private val sortedTrend = trendData.sortedWith(TrendValueComparator())

    override fun getSeriesCount() = trendData.size

    override fun getYPosition(index: Int): Float {
        val min = sortedTrend.first().value
        val max = sortedTrend.last().value
        val position = trendData[index].value
        // The floor sits 10% of the range below the minimum, so the lowest point does not land at
        // zero: for values from 100 to 200 the floor is 90, and 100 maps to 10/110, about 0.09.
        val lowerBound = min - (max - min) * 0.1f
        return (position - lowerBound) / (max - lowerBound)
    }

    override fun getXPosition(index: Int): Float {
        // Takes the first and last array entries as the ends of the x axis, so the array is
        // expected in date order.
        val min = trendData.first().date.time.toFloat()
        val max = trendData.last().date.time.toFloat()
        val position = trendData[index].date.time
        return (position - min) / (max - min)
    }

    override fun getHorizontalLines(context: Context): List<HorizontalLineModel>? = null

    override fun getPoints(context: Context): List<LinePointModel>? = null

    override fun getLabel(index: Int): String {
        val value = trendData[index].value
        val date = trendData[index].date
        return SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date) + "\n" +
                value.toAxisLabelString()
    }

    override fun getColors(): IntArray {
        val out = mutableListOf<Int>()
        val calendar = Calendar.getInstance()
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR)
        trendData.forEachIndexed { i, it ->
            calendar.time = it.date
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            // Collects the indices whose month matches the current month, in the current year or
            // later.
            if (month == currentMonth && year >= currentYear) out += i
        }
        return out.toIntArray()
    }

    override fun getLineCount() = 5

    override fun getTitle() = null

    override fun getUnit() = null

    override fun getMaxValue() = getJanuaryIndices().size

    override fun getAxisLabel(value: Int): String {
        val min = sortedTrend.first().value
        val max = sortedTrend.last().value
        val lowerBound = min - (max - min) * 0.1f
        val total = getLineCount().toFloat()
        // Counts down from the top line: with 5 lines, value 0 gives the maximum and value 5 gives
        // the floor.
        val position = (max - lowerBound) * ((total - value) / total) + lowerBound
        return position.toAxisLabelString()
    }

    override fun getAnnotationOffset(index: Int): Float {
        return getXPosition(getJanuaryIndices()[index])
    }

    override fun getTooltip(value: Int): String {
        val januaryIndices = getJanuaryIndices()
        val date = trendData[januaryIndices[value]].date
        return SimpleDateFormat("yyyy", Locale.getDefault()).format(date)
    }

    /**
     * Calendar numbers months from 0, so month 0 is January.
     */
    fun getJanuaryIndices(): IntArray {
        val out = mutableListOf<Int>()
        val calendar = Calendar.getInstance()
        trendData.forEachIndexed { i, it ->
            calendar.time = it.date
            if (calendar.get(Calendar.MONTH) == 0) out += i
        }
        return out.toIntArray()
    }

}
