package app.propertydetails

import app.testing.AppAgainstLocalServer
import app.testing.MortgageServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The card the search map shows on a marker tap (its PropertyPreviewView binds a [PropertyDetailViewModel]):
 * what its header says for a home with a listing and for one without.
 */
class PropertyPreviewCardTest : AppAgainstLocalServer() {

    /** Home 42 is for sale at $520,000; 43 has no listing and a value estimate; 44 has neither. */
    private val homes = mapOf(
        42L to """{"address":{"hcAddressId":42,"slug":"42-main-st-oakland-ca","fullAddress":"42 Main St"},
            "avm":{"priceMean":500000},"listPrice":520000,"latestListing":{"status":"ACTIVE","price":520000}}""",
        43L to """{"address":{"hcAddressId":43,"slug":"43-main-st-oakland-ca","fullAddress":"43 Main St"},
            "avm":{"priceMean":500000}}""",
        44L to """{"address":{"hcAddressId":44,"slug":"44-main-st-oakland-ca","fullAddress":"44 Main St"}}"""
    )

    /**
     * Only homes 42, 43 and 44 are found. Every payment calculation returns 2108 a month with no
     * PMI.
     */
    override fun respond(request: Sent): String? = when {
        request.path == "/graphql" && "propertyLookup" in request.body ->
            homes[JSONObject(request.body).getJSONObject("variables").getJSONObject("id").optLong("addressId")]
                ?.let { propertyLookup(it) }
        request.path == "/v2/mortgage/renvirex" -> MortgageServer.TERMS
        request.path == "/v2/mortgage/calculate" -> """{"monthly_payment":2108,"monthly_pmi":0}"""
        else -> null
    }

    /**
     * Blocks until the header's first emission.
     */
    private fun card(addressId: Long) = PropertyDetailViewModel(addressId).header.blockingFirst()

    private fun paymentRequests() = sent.filter { it.path == "/v2/mortgage/calculate" }

    @Test
    fun aHomeForSaleShowsItsStatusAndPriceAndThenItsEstimatedMonthlyPayment() {
        val header = card(42)

        assertEquals("For Sale $520,000", header.primaryText)
        assertTrue(header.isLoading)
        // Exactly one payment request goes out, priced at the list price of 520000 rather than the
        // 500000 estimate.
        assertEquals("the payment is asked for the list price", 520000, JSONObject(paymentRequests().single().body).getInt("home_price"))
        // the calculator's default monthly insurance of $100 (named maxDownPaymentPercent there) comes on top
        assertEquals("Estimated monthly payment $2,208", header.secondaryText)
    }

    @Test
    fun aHomeWithoutAListingShowsTheValueEstimateOrUnavailableAndAsksNoPayment() {
        val estimated = card(43)
        // Without a listing, the estimate's priceMean becomes the footer.
        assertEquals(listOf("Off Market", "Acme estimate", "$500,000"),
            listOf(estimated.primaryText, estimated.secondaryText, estimated.footerText))

        // With neither a listing nor an estimate, the footer reads Unavailable.
        assertEquals("Unavailable", card(44).footerText)
        // Neither home without a listing asks for a payment.
        assertTrue(sent.toString(), paymentRequests().isEmpty())
    }
}
