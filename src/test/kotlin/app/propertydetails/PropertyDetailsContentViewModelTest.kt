/*
 * Builds PropertyDetailsContentViewModel for home 42, whose listing is ACTIVE, and home 43, whose
 * listing is SOLD, then reads the adapter's items in order. cards() turns summary cards into their
 * titles and the empty-data item into its cards' titles; every other item becomes its class's
 * simple name. respond serves the two lookups, the logged-in user's owned homes, and the mortgage
 * terms from the MortgageServer fixtures.
 */
package app.propertydetails

import android.os.Looper
import app.auth.session.UserSessionStore
import app.summary.SummaryViewModel
import app.testing.AppAgainstLocalServer
import app.testing.MortgageServer
import app.ui.mortgage.EmptyItemModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The cards of the detail page, in order, for a home for sale and for one off the market. */
class PropertyDetailsContentViewModelTest : AppAgainstLocalServer() {

    /** Home 42 is for sale, 43 was sold; both have a value, a rent, a sale and crime rates, but no schools, forecast or comps. */
    private fun home(id: Long, status: String) = """{"address":{"hcAddressId":$id,"slug":"$id-main-st-oakland-ca","fullAddress":"$id Main St"},
        "county":{"name":"Alameda"},"avm":{"priceMean":500000,"priceLower":450000,"priceUpper":550000},"rentalAvm":{"priceMean":2500},
        "block":{"crime":{"all":{"countyPercentile":40,"nationPercentile":60}}},
        "transfers":[{"transferDate":"2015-06-01","transferPrice":400000,"eventType":"PURCHASE"}],
        "latestListing":{"status":"$status","agentName":"Ann Agent","price":520000,
          "openHouse":[{"date":"2026-12-13","start":"13:00","end":"15:00","status":"ACTIVE"}]},
        "nearbyListings":[{"address":{"id":44}},{"address":{"id":45}}],"mls":{"name":"Bay MLS"}}"""

    /**
     * Lookups for any other id, and all other paths, get null.
     */
    override fun respond(request: Sent): String? = when {
        request.path == "/graphql" && "propertyLookup" in request.body ->
            when (JSONObject(request.body).getJSONObject("variables").getJSONObject("id").optLong("addressId")) {
                42L -> propertyLookup(home(42, "ACTIVE"))
                43L -> propertyLookup(home(43, "SOLD"))
                else -> null
            }
        // Every "42" in the owned-home fixture becomes "43", so the user's claimed home is 43 and
        // home 42 stays unclaimed.
        request.path == "/v2/users/u1/homeowner" -> "[${MortgageServer.HOME_DATA.replace("42", "43")}]"
        request.path == "/v2/mortgage/renvirex" -> MortgageServer.TERMS
        else -> null
    }

    private fun page(addressId: Long) = PropertyDetailsContentViewModel().apply { loadData(addressId) }

    /**
     * items!! throws if the adapter has no list yet.
     */
    private fun PropertyDetailsContentViewModel.cards() = adapter.items!!.map { item ->
        when (item) {
            is SummaryViewModel -> item.title
            is EmptyItemModel -> "no data: " + item.emptyViewModels.joinToString { it.title }
            else -> item.javaClass.simpleName
        }
    }

    /**
     * The four cards both homes lack data for are grouped into one empty-data item, in this order.
     */
    private val noData = "no data: Schools, 3 Year Forecast, Comparable Properties, Neighborhood Insights"
    /**
     * The five summary cards both homes have, in page order.
     */
    private val summaries = listOf("Crime Reports", "Sale History", "Rental Estimate", "Property Details", "Activities & Shopping")

    @Test
    fun aHomeForSaleShowsItsListingCardsAndNearbyListingsAndGroupsTheSummariesWithNoData() {
        // The listing adds open houses, agent and find-agent cards, plus the Mortgage Calculator
        // summary ahead of the others. Nearby listings come after the upsell as
        // OtherHomesViewModel.
        assertEquals(
            listOf("GrabberItem", "AddressHeaderItem", "MortgageItem", "OpenHousesViewModel", "AgentViewModel",
                "PropertySummaryModel", "FindAgentViewModel", "AvmListModel", "Mortgage Calculator") + summaries +
                listOf(noData, "PropertyMapItem", "CommuteViewModel", "UpsellViewModel", "OtherHomesViewModel",
                    "BackToTopItem", "PdpFooterViewModel"),
            page(42).cards()
        )
    }

    @Test
    fun aHomeOffTheMarketLeadsWithTheOwnerUpsellUnlessItIsTheUsersClaimedHome() {
        // Off the market, the upsell moves up right after the mortgage item. The page has no
        // open-house, find-agent, calculator or other-homes card, and the agent card follows the
        // value list.
        val offMarket = listOf("GrabberItem", "AddressHeaderItem", "MortgageItem", "UpsellViewModel", "AvmListModel",
            "AgentViewModel", "PropertySummaryModel") + summaries +
            listOf(noData, "PropertyMapItem", "CommuteViewModel", "BackToTopItem", "PdpFooterViewModel")
        assertEquals(offMarket, page(43).cards())

        koin.get<UserSessionStore>().saveUserDetails("r1", "a1", "ann@example.com", "u1")
        shadowOf(Looper.getMainLooper()).idle() // the owner's homes are fetched on the login event
        // The request list is the failure message, so a failure shows everything that was sent.
        assertTrue(sent.toString(), sent.any { it.path == "/v2/users/u1/homeowner" })
        // Only the upsell is removed for the claimed home; every other card keeps its place.
        assertEquals(offMarket - "UpsellViewModel", page(43).cards())
        assertEquals("another home still offers it", listOf("UpsellViewModel"), page(42).cards().filter { it.startsWith("Upsell") })
    }
}
