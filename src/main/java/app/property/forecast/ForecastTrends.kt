package app.property.forecast

import app.ui.trend.PriceTrendElement
import com.veldavan.dal.network.services.propertyService.models.Property
import java.text.SimpleDateFormat
import java.util.Locale

const val HPI_FUTURE_POINTS = 36

class ForecastTrends(val property: Property) {

    val zipTrendItems by lazy {
        val hpis = property.zip?.hpiForecast?.let {
            sortedHpiElements(it)
        } ?: emptyList()
        buildTrendItems(hpis, HPI_FUTURE_POINTS)
    }

    private val blockTrendItems by lazy {
        val tsElements = property.block?.valueTsForecast?.let {
            sortValueTimeSeriesElements(it)
        } ?: emptyList()
        buildTrendItems(tsElements, 12)
    }

    fun buildTrendItems(
        hpiFuture: List<PriceTrendElement>,
        numberOfPoints: Int
    ): List<ForecastYearItem> {
        val startPrice = property.avm?.priceMean
        return if (startPrice != null && hpiFuture.size >= numberOfPoints) {
            val startHpi = hpiFuture.last().value
            val extendedFuture = hpiFuture.sortedWith(HpiDateComparator())
            val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
            val items = mutableListOf<ForecastYearItem>()
            // One item per year, taken from the twelfth month of each year
            var index = 11
            var count = 1
            while (index < numberOfPoints) {
                val hpiItem = extendedFuture[index]
                val yearString = yearFormat.format(hpiItem.date)
                val value = (startPrice * (hpiItem.value / startHpi)).toInt()
                val changePercent = ((hpiItem.value / startHpi) - 1.0f)
                items.add(
                    ForecastYearItem(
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
