/*
 * Turns a property's forecast index series into one item per forecast year, scaling the property's
 * mean estimated price by each year's index relative to a baseline. The zip series uses 36 points
 * and the block series uses 12, and each is built lazily on first access.
 */
package app.property.forecast

import app.ui.trend.PriceTrendElement
import com.veldavan.dal.network.services.propertyService.models.Property
import java.text.SimpleDateFormat
import java.util.Locale

const val HPI_FUTURE_POINTS = 36

class ForecastTrends(val property: Property) {

    val zipTrendItems by lazy {
        val hpis = property.zip?.hpiForecast?.let {
            it.sortedHpiElements()
        } ?: emptyList()
        buildTrendItems(hpis, HPI_FUTURE_POINTS)
    }

    val blockTrendItems by lazy {
        val tsElements = property.block?.valueTsForecast?.let {
            it.sortValueTimeSeriesElements()
        } ?: emptyList()
        buildTrendItems(tsElements, 12)
    }

    fun buildTrendItems(
        hpiFuture: List<PriceTrendElement>,
        numberOfPoints: Int
    ): List<PropertyForecastYearItem> {
        val startPrice = property.avm?.priceMean
        // Needs a mean price and at least numberOfPoints elements, and otherwise the result is
        // empty.
        return if (startPrice != null && hpiFuture.size >= numberOfPoints) {
            // The baseline is the last element in input order, read before the date sort below.
            val startHpi = hpiFuture.last().value
            val extendedFuture = hpiFuture.sortedWith(HpiDateComparator())
            val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
            val items = mutableListOf<PropertyForecastYearItem>()
            // One item per year, taken from the twelfth month of each year
            var index = 11
            // With 36 points, indices 11, 23 and 35 give items counted 1 to 3, and with 12 points
            // only index 11 is used.
            var count = 1
            while (index < numberOfPoints) {
                val hpiItem = extendedFuture[index]
                val yearString = yearFormat.format(hpiItem.date)
                // For example, a price of 300000 with index 110 against a baseline of 100 gives
                // 330000 and a change of 0.1, which is a fraction, not a percentage.
                val value = (startPrice * (hpiItem.value / startHpi)).toInt()
                val changePercent = ((hpiItem.value / startHpi) - 1.0f)
                items.add(
                    PropertyForecastYearItem(
                        count,
                        yearString,
                        value,
                        changePercent
                    )
                )
                index += 12
                count++
            }
            items
        } else {
            emptyList()
        }
    }

    fun hasFullForecast(): Boolean {
        val hpiForecast = property.zip?.hpiForecast ?: emptyList()
        return hpiForecast.size >= HPI_FUTURE_POINTS
    }

    companion object
}
