/*
 * Feeds a line chart from a list of price trend points: the base class receives the axis bounds,
 * the point count follows the trend list, and each point is labelled by its month and year.
 */
package app.chart.trend

import app.ui.trend.PriceTrendElement
import chart.component.line.AbstractLineDataSource
import java.text.SimpleDateFormat
import java.util.Locale

class SalesTrendData(
        trendData: List<PriceTrendElement>,
        saleData: List<PriceTrendElement>,
        minX: Double,
        maxX: Double,
        minY: Double,
        maxY: Double
) : AbstractLineDataSource(minX, maxX, minY, maxY) {

    val trends = trendData

    override val count: Int get() = trends.size

    /**
     * Labels read like "March '21": the full month name in the default locale, then an apostrophe
     * and the two-digit year; index must be below count.
     */
    override fun getLabel(index: Int): String {
        val trend = trends[index]
        return SimpleDateFormat("MMMM", Locale.getDefault()).format(trend.date) +
                " '" +
                SimpleDateFormat("yy", Locale.getDefault()).format(trend.date)
    }

    /**
     * Returns null for an empty list instead of throwing.
     */
    fun getFirstTrend() : PriceTrendElement? = if (trends.isEmpty()) null else trends[0]
}
