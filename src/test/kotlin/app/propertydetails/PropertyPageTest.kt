/*
 * Drives the whole app through start.Host. Each test starts it from a deep-link intent, then feeds
 * it text steps such as "tap:", "swipe:", "type:", "key:", "wait" and "back". Checks read the
 * front activity's simple name and the text dump host.screen() gives. Screen data comes from the
 * host's own server fixtures, and the default home has address id 5001. Robolectric runs with a
 * fixed 360×720dp screen and native graphics, so views get real positions for coordinate taps and
 * swipes.
 */
package app.propertydetails

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldavan.veldavan.MainApplication
import com.veldavan.veldavan.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.testing.propertyPageList
import app.testing.reachOnPropertyPage
import app.testing.top
import start.Host

/** The property page opened from its link as `tools/start` opens it, and the jobs its cards lead to, each run by a user's touches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PropertyPageTest {

    private val host = Host()

    @After
    fun stop() = host.stop()

    /**
     * After the swipe, the list is scrolled back to its first item and settled, so each test
     * starts from the page's top.
     */
    private fun open(slug: String = "100-larkspur-ln-fernvale-ca-95490") {
        host.start(Host.intent("https://www.veldavan.com/property-details/$slug"))
        host.step("swipe:180,650,180,150")
        list().scrollToPosition(0)
        host.settle()
    }

    private fun list() = host.propertyPageList()

    private fun screen() = host.screen()

    /**
     * The failure message carries the whole screen dump.
     */
    private fun assertShows(vararg texts: String) = screen().let { s -> texts.forEach { assertTrue("$it in\n$s", it in s) } }

    private fun activity() = host.activity.javaClass.simpleName

    private fun reach(text: String) = host.reachOnPropertyPage(text)

    /**
     * The card is reached first so its title is on screen when tapped.
     */
    private fun openCard(title: String) {
        reach(title)
        host.step("tap:$title")
    }

    private fun logIn() {
        // Answers the dialog with OK, fills both login fields, and waits after the login tap.
        listOf("wait:2", "tap:OK", "tap:@id/email", "type:ann@example.com", "tap:@id/password", "type:larkspur-42", "tap:@id/loginButton", "wait:2").forEach(host::step)
    }

    /**
     * The detail-page cards, reached in this order; the off-market page has all but the
     * calculator.
     */
    private val cards = listOf("Mortgage Calculator", "Crime Reports", "Schools", "3 Year Forecast", "Sale History", "Rental Estimate",
        "Comparable Properties", "Property Details", "Activities & Shopping", "Neighborhood Insights")

    @Test
    fun aHomeForSaleShowsItsAddressPriceAndPaymentAndListsItsCards() {
        open()
        assertShows("100 Larkspur Ln", "Fernvale, CA 95490", "For Sale \$431,000", "Estimated monthly payment \$2,141")
        cards.forEach(::reach)
    }

    @Test
    fun aHomeOffTheMarketShowsItsValueAndListsItsCards() {
        open("114-old-mill-rd-fernvale-ca-95490")
        assertShows("114 Old Mill Rd")
        reach("Estimated home value")
        (cards - "Mortgage Calculator").forEach(::reach)
    }

    @Test
    fun saveAsksALoggedOutUserToLogInAndThenSavesTheHome() {
        open()
        host.step("tap:Save")
        // A logged-out Save opens the login screen first.
        assertEquals(LoginActivity::class.java.simpleName, activity())
        logIn()
        assertEquals("PropertyDetailsActivity", activity())
        // Bookmarks come back as a list of maps, and only the default home's id may be saved.
        assertEquals(setOf(5001L), (host.server.users.bookmarks("u-ann").body as List<*>).map { (it as Map<*, *>)["address_id"] }.toSet())
    }

    @Test
    fun notForMeHidesTheHome() {
        open()
        host.step("tap:Not for me")
        assertEquals(LoginActivity::class.java.simpleName, activity())
        logIn()
        // Ignored homes are keyed by user, then by address id.
        assertEquals(setOf(5001L), host.server.users.ignored["u-ann"]?.keys)
    }

    @Test
    fun theValueOpensItsDeepDiveWithItsTabs() {
        open()
        openCard("See more")
        assertEquals("AvmDeepDiveActivity", activity())
        host.step("tap:Location")
        assertShows("Location")
        host.step("tap:Pools") // the share of the area's homes with a pool, of one
        assertShows("\"18% have pool\"")
    }

    @Test
    fun theDeepDivesPieChartShowsTheHomesDetailsWhenItsSliceIsTapped() {
        open()
        openCard("See more")
        host.step("tap:Basement") // 100 Larkspur Ln has none: the home is in the chart's "no basement" slice, at its top left
        val pie = host.find("@id/pieChart")
        // A point a quarter of the chart's width and height in from its top-left corner. A swipe
        // that starts and ends there acts as a tap at exact coordinates.
        val at = IntArray(2).also(pie::getLocationOnScreen).let { "${it[0] + pie.width / 4},${it[1] + pie.height / 4}" }
        host.step("swipe:$at,$at")
        assertShows("\"100 Larkspur Ln\"", "\"2 beds | 1.0 baths | 900 sq. ft. |")
    }

    @Test
    fun theBackToTopButtonAtTheEndTakesThePageBackToItsTop() {
        open()
        reach("@id/navButton")
        host.step("tap:@id/navButton")
        assertShows("For Sale \$431,000")
    }

    @Test
    fun iOwnThisHomeShowsTheOwnersViewAndClaimsTheHome() {
        open("114-old-mill-rd-fernvale-ca-95490")
        host.step("tap:Save")
        logIn()
        reach("I own this home")
        host.step("tap:I own this home")
        host.step("wait")
        // "Your home is worth" within 200 pixels of the top shows the owner's view has opened.
        assertTrue(screen(), host.top("Your home is worth") in 0..200)
        listOf("back", "back", "wait").forEach(host::step) // the app behind shows the claimed home in My Home
        assertTrue(screen(), "fragment HomeOwnerFragment\n" in screen() && "114 Old Mill Rd" in screen())
    }

    @Test
    fun aPhotoOpensTheGalleryWhereATappedThumbnailTakesTheHighlight() {
        host.start(Host.intent("https://www.veldavan.com/property-details/128-fern-ct-fernvale-ca-95490"))
        host.step("tap:@id/gridRecyclerView")
        assertEquals("PhotoGalleryActivity", activity())
        val thumbnails = host.find("@id/miniGalleryRecyclerView") as ViewGroup
        fun alphas() = (0 until thumbnails.childCount).map { (thumbnails.getChildAt(it) as ViewGroup).getChildAt(0).alpha }
        // The highlighted thumbnail has alpha 1 and the others 0.5, and the gallery opens on the
        // second photo.
        assertEquals(listOf(0.5f, 1f, 0.5f, 0.5f), alphas())

        val at = IntArray(2).also { thumbnails.getChildAt(3).getLocationOnScreen(it) }
        // A zero-length swipe 30 pixels inside the fourth thumbnail taps it.
        host.step("swipe:${at[0] + 30},${at[1] + 30},${at[0] + 30},${at[1] + 30}")
        assertShows("\"4 of 4\"")
        assertEquals(listOf(0.5f, 0.5f, 0.5f, 1f), alphas())
    }

    @Test
    fun theMapOpensLotAndStreetViewAndComesBack() {
        open()
        reach("Street View")
        list().scrollBy(0, 250)
        host.settle()
        host.step("tap:Fernvale, CA 95490")
        assertEquals("MapStreetViewActivity", activity())
        host.picture() // drawn as on the screen, its tab bar's scroll settles
        host.step("tap:Street View")
        // Exactly one of the two views is present after each tab tap.
        assertTrue(screen(), "      StreetView\n" in screen() && "PropertyLocationView" !in screen())
        host.picture()
        host.step("tap:Lot")
        assertTrue(screen(), "PropertyLocationView" in screen() && "      StreetView\n" !in screen())
        host.step("back")
        assertEquals("PropertyDetailsActivity", activity())
    }

    @Test
    fun theMortgageCalculatorRecalculatesAfterAnEmptyPrice() {
        open()
        openCard("Mortgage Calculator")
        host.step("tap:431,000")
        // Seven deletes clear "431,000", which is seven characters counting the comma.
        repeat(7) { host.step("key:DEL") }
        assertShows("\"\$0\"")
        host.step("type:450000")
        host.step("wait")
        // The payment is recomputed for the new price. Switching to the 15-year fixed product then
        // raises it.
        assertShows("\"\$2,712\"")
        listOf("tap:@id/renviRex", "tap:15 year fixed", "wait").forEach(host::step)
        assertShows("\"\$3,437\"")
    }

    @Test
    fun crimeOpensTheBlocksCrimeReports() {
        open()
        openCard("Crime Reports")
        assertEquals("CrimeDetailsActivity", activity())
    }

    @Test
    fun theForecastOpensItsChart() {
        open()
        openCard("3 Year Forecast")
        assertEquals("ForecastDetailsActivity", activity())
        assertShows("\"In 1 Year\"", "\"\$435,267\"", "\"+2.9%\"", "\"In 2 Years\"", "\"In 3 Years\"")
    }

    @Test
    fun theHistogramsShowTheirFirstChart() {
        open()
        openCard("Neighborhood Insights")
        assertEquals("NeighborhoodInsightsActivity", activity())
        assertShows("BarChart @id/barChart")
    }

    @Test
    fun aComparableHomeOpensItsPage() {
        open()
        openCard("Comparable Properties")
        host.step("tap:114 Old Mill Rd")
        assertEquals("PropertyDetailsActivity", activity())
        // The comparable 114 Old Mill Rd opens under its own address id.
        assertEquals(5002L, host.activity.intent.getLongExtra("addressId", 0))
    }

    @Test
    fun theFactsListEveryDetail() {
        open()
        openCard("Property Details")
        assertEquals("PropertyDetailItemsActivity", activity())
        assertShows("\"Year Built\"", "\"1948\"")
    }

    @Test
    fun theBusinessesListTheNearestOfTheirKind() {
        open()
        openCard("Activities & Shopping")
        assertShows("Fern Market", "0.2 miles")
    }

    @Test
    fun theCommuteToAPlaceAndToAnAddressShowsItsDistance() {
        open()
        reach("@id/searchLayout")
        // The first search picks a place suggestion, and the second picks an address suggestion.
        listOf("tap:@id/searchLayout", "type:Quarry Park", "wait:2", "tap:Quarry Park, Quarry Way, Fernvale, CA", "wait:2").forEach(host::step)
        assertShows("0.3 mi")
        listOf("tap:@id/searchLayout", "type:128 Fern", "wait:2", "tap:Fernvale, CA", "wait:2").forEach(host::step)
        assertShows("128 Fern Ct, Fernvale, CA 95490", "0.2 mi")
    }

    @Test
    fun theAgentIsMailedAndCalledAndTheHomeShared() {
        open()
        listOf("tap:Share", "tap:mara@fernvale-realty.example", "tap:707-555-0100").forEach(host::step)
        // sentOut records outgoing intents in order: the share chooser, the mail, then the dial.
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SENDTO, Intent.ACTION_DIAL), host.sentOut.map { it.action })
    }

    @Test
    fun aNearbyListingOpensItsPage() {
        open()
        reach("Nearby homes for sale")
        // Scrolls the nearby listings' images into view before tapping one.
        list().scrollBy(0, 200)
        host.step("tap:@id/imageView")
        assertEquals("PropertyDetailsActivity", activity())
        // The opened listing must be a different home from the one the page showed.
        assertTrue(host.activity.intent.getLongExtra("addressId", 0) != 5001L)
    }

    @Test
    fun schoolsListTheirScoresAndExplainThem() {
        open()
        openCard("Schools")
        host.step("tap:About school scores")
        assertShows("Each school's score is its percentile rank")
    }

    @Test
    fun salesHistoryAndRentShowTheHomesFigures() {
        open()
        openCard("Sale History")
        assertShows("\$233,000")
        host.step("back")
        openCard("Rental Estimate")
        assertShows("\$1,780")
    }
}
