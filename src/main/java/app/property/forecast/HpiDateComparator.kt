/*
 * Orders price trend elements by their date, earliest first, using compareValues.
 */
package app.property.forecast

import app.ui.trend.PriceTrendElement

class HpiDateComparator : Comparator<PriceTrendElement> {
    override fun compare(a: PriceTrendElement, b: PriceTrendElement): Int {
        return compareValues(a.date, b.date)
    }
}
