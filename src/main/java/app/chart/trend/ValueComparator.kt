/*
 * Orders price trend elements by value, lowest first, for the vertical axis and value bounds.
 */
package app.chart.trend

import app.ui.trend.PriceTrendElement

class ValueComparator : Comparator<PriceTrendElement> {
    override fun compare(o1: PriceTrendElement, o2: PriceTrendElement): Int {
        return compareValues(o1.value, o2.value)
    }
}
