/*
 * Serves one property lookup for each of five homes. The homes differ only in price estimate and
 * in how many monthly block and ZIP forecast points they have. The tests then check which tabs
 * PropertyForecastViewModel offers, its empty state, chart series, yearly trend rows and summary
 * rows. Block needs 12 months and ZIP needs 36: homes 1 and 2 get one tab each, 3 gets both, and 4
 * gets none. Home 5 has full-length forecasts but no price mean and gets no tab.
 */
package app.property.forecast

import app.testing.AppAgainstLocalServer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The forecast screen: its tabs, empty state, chart and year rows for the forecasts the property graph gives a home. */
class PropertyForecastViewModelTest : AppAgainstLocalServer() {

    /**
     * A null priceMean is written into the JSON as a literal null.
     */
    private class Home(val priceMean: Int?, val blockMonths: Int, val zipMonths: Int)

    /**
     * Home 4 is one month short on both forecasts, and home 5 lacks only the price.
     */
    private val homes = mapOf(
        1L to Home(500000, blockMonths = 12, zipMonths = 35),
        2L to Home(500000, blockMonths = 11, zipMonths = 36),
        3L to Home(500000, blockMonths = 12, zipMonths = 36),
        4L to Home(500000, blockMonths = 11, zipMonths = 35),
        5L to Home(null, blockMonths = 12, zipMonths = 36)
    )

    /** A monthly forecast from January 2027, at 100 in its first year and 25 more in each later one. */
    private fun forecast(months: Int) = (1..months).joinToString(",", "[", "]") { m ->
        """{"month":"${2027 + (m - 1) / 12}-${"%02d".format((m - 1) % 12 + 1)}-01","adjustedValue":${100 + (m / 12) * 25}}"""
    }

    override fun respond(request: Sent): String? {
        if (request.path != "/graphql") return null
        // The address id is read with a regex instead of a JSON parse. getValue throws for any id
        // not in homes, so only ids 1 to 5 may be looked up.
        val id = Regex(""""addressId"\s*:\s*(\d+)""").find(request.body)!!.groupValues[1].toLong()
        val home = homes.getValue(id)
        // The ZIP summary's 2028 row has a null value. The block summary has a single 2027 row.
        return propertyLookup(
            """{"address":{"hcAddressId":$id,"slug":"home-$id"},"avm":{"priceMean":${home.priceMean}},
               "block":{"valueTsForecast":${forecast(home.blockMonths)},
                 "valueTsForecastSummary":[{"year":2027,"value":750000,"percent":50}]},
               "zip":{"hpiForecast":${forecast(home.zipMonths)},"hpiForecastSummary":[
                 {"year":2027,"value":520000,"percent":4},{"year":2028,"value":null,"percent":6},
                 {"year":2029,"value":560000,"percent":12}]}}"""
        )
    }

    private fun screen(id: Long) = PropertyForecastViewModel(id)

    @Test
    fun aBlockTabForAYearOfBlockForecastAndAZipTabForThreeYearsOfZipForecast() {
        // Each pair maps a home to the tab titles it should get, in tab order.
        for ((id, tabs) in listOf(1L to listOf("Block"), 2L to listOf("ZIP Code"), 3L to listOf("Block", "ZIP Code"))) {
            val screen = screen(id)
            assertEquals(tabs, screen.tabTitles)
            assertEquals(false, screen.emptyState.blockingFirst())
        }
    }

    @Test
    fun noPriceEstimateOrNoLongEnoughForecastShowsTheEmptyState() {
        for (id in listOf(4L, 5L)) {
            val screen = screen(id)
            assertEquals(emptyList<String>(), screen.tabTitles)
            assertEquals(true, screen.emptyState.blockingFirst())
            assertEquals(emptyList<PropertyForecastYearItem>(), screen.buildSummaryItems()) // no tab: no year rows, no crash
        }
    }

    @Test
    fun eachTabShowsItsForecastChartItsYearlyTrendAndTheYearRowsOfItsSummary() {
        val screen = screen(3)

        screen.selectTab(1) // ZIP Code
        // Home 3 has 36 ZIP months, one chart point per month.
        assertEquals(36, screen.chart.blockingFirst().getSeriesCount())
        // The expected rows match the price mean scaled by the 12th, 24th and 36th points over the
        // first. For example, 125/100 × 500000 = 625000 with a change of 0.25, and 175/100 gives
        // 875000 and 0.75.
        assertEquals(listOf(
            PropertyForecastYearItem(1, "2027", 625000, 0.25f),
            PropertyForecastYearItem(2, "2028", 750000, 0.5f),
            PropertyForecastYearItem(3, "2029", 875000, 0.75f)
        ), screen.hpiItems.blockingFirst())
        // a summary year without a value is left out
        assertEquals(listOf(PropertyForecastYearItem(1, "2027", 520000, 0.04f), PropertyForecastYearItem(3, "2029", 560000, 0.12f)),
            screen.buildSummaryItems())

        screen.selectTab(0) // Block
        // Block has 12 months, so its chart and trend cover one year only.
        assertEquals(12, screen.chart.blockingFirst().getSeriesCount())
        assertEquals(listOf(PropertyForecastYearItem(1, "2027", 625000, 0.25f)), screen.hpiItems.blockingFirst())
        assertEquals(listOf(PropertyForecastYearItem(1, "2027", 750000, 0.5f)), screen.buildSummaryItems())
        assertEquals(false, screen.emptyState.blockingFirst())
    }
}
