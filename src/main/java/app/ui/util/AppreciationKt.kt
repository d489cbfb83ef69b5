package app.ui.util

import app.property.forecast.sortedHpiElements
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import kotlin.math.abs

fun HomeOwnerProperty.appreciationPercentOverTime(monthCount: Int = 12): Float? {
    with(avm?.priceMean ?: return null) priceMean@{
        val latestZipHpi = block?.valueTsHistorical?.let { valueTsHistorical ->
            valueTsHistorical.sortedHpiElements(monthCount).lastOrNull()
        } ?: zip?.hpiHistorical?.let { valueTsHistorical ->
            valueTsHistorical.sortedHpiElements(monthCount).lastOrNull()
        }
        with(latestZipHpi?.value ?: return null) {
            if (this <= 0 || this@priceMean <= 0) return null
            return abs(this - this@priceMean) / ((this + this@priceMean) / 2) * 100
        }
    }
}
