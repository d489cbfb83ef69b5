/*
 * Measures how far a property's estimated mean price has moved from its value series point a given
 * number of months back.
 */
package app.ui.util

import app.property.forecast.sortedHpiElements
import app.ui.trend.PriceTrendElement
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import kotlin.math.abs

fun HomeOwnerProperty.appreciationPercentOverTime(monthCount: Int = 12): Float? {
    with(avm?.priceMean ?: return null) priceMean@{
        val latestZipHpi = pastValueElement(monthCount)
        with(latestZipHpi?.value ?: return null) {
            // Zero or negative values give null, which also keeps the divisor above zero.
            if (this <= 0 || this@priceMean <= 0) return null
            // The unsigned difference is divided by the two values' mean: a past value of 100 and
            // a current 110 give 10 / 105 * 100, about 9.52.
            return abs(this - this@priceMean) / ((this + this@priceMean) / 2) * 100
        }
    }
}

/** The value series' point [monthCount] months back: the block's, or else the zip's. */
fun HomeOwnerProperty.pastValueElement(monthCount: Int = 12): PriceTrendElement? =
    block?.valueTsHistorical?.sortedHpiElements(monthCount)?.lastOrNull()
        ?: zip?.hpiHistorical?.sortedHpiElements(monthCount)?.lastOrNull()
