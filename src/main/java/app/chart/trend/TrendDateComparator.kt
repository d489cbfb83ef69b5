/*
 * Orders price trend elements by date, earliest first, for the horizontal axis and date bounds.
 */
package app.chart.trend

import app.ui.trend.PriceTrendElement

class TrendDateComparator : Comparator<PriceTrendElement> {
    override fun compare(o1: PriceTrendElement, o2: PriceTrendElement): Int {
        return compareValues(o1.date, o2.date)
    }
}
