package app.standin

import app.heatmap.tile.TileLoader
import app.heatmap.tile.VeldaVanParcelTileMapper
import app.login.LoginHandler
import app.login.LoginPresenter
import app.mortgage.calc.MortgageCalculator
import app.placesearch.PlaceRepository
import app.property.lookup.CachedPropertyRepository
import app.savedsearch.SavedSearchManager
import app.testing.AppAgainstStandIn
import app.watchlist.WatchlistManager
import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.alerts.AlertsAPI
import com.veldavan.dal.network.services.heatmap.models.VeldaVanParcel
import com.veldavan.dal.network.services.loginSignup.models.LoginBody
import com.veldavan.dal.network.services.loginSignup.models.LoginGrantType
import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import com.veldavan.dal.network.services.spatialSearchService.SpatialSearchProvider
import com.veldavan.dal.network.services.spatialSearchService.models.FilterFormattedApiGetter
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import com.veldavan.protobuf.Tile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.pow

/** The app's own services, started as on a device, against the stand-in back end and its Fernvale data set. */
class StandInBackEndTest : AppAgainstStandIn() {

    /**
     * Collects the login screen's callbacks in the order they arrive; a test clears it between
     * logins.
     */
    private val shown = mutableListOf<String>()
    private val loginScreen = object : LoginHandler {
        override fun showMessage(message: String?) { shown += "message: $message" }
        override fun setLoading(shouldLoad: Boolean) {}
        // Errors without a message are dropped, and isClient is not recorded.
        override fun handleError(message: String?, isClient: Boolean) { if (message != null) shown += "error: $message" }
        // A successful login leaves only "done" in shown.
        override fun hideProgress() { shown += "done" }
    }

    /**
     * Each call builds a new presenter for the same e-mail address; only the password varies.
     */
    private fun logIn(password: String) =
        LoginPresenter(loginScreen).handleLogin(LoginBody(LoginGrantType.User, "ann@example.com", password))

    @Test
    fun aPropertyLookupReturnsTheDataSetsHomeWithItsValueEstimate() {
        val home = koin.get<CachedPropertyRepository>().fetchByAddressId(5003).blockingGet()
        assertEquals("128-fern-ct-fernvale-ca-95490", home.address.slug)
        // The asserted bounds are 953,000 minus and plus 86,000, which is 9% of the mean (85,770)
        // to the nearest thousand.
        assertEquals(953000, home.avm!!.priceMean) // value 953,000, forecast standard deviation 9%
        assertEquals(867000 to 1039000, home.avm!!.priceLower to home.avm!!.priceUpper)
    }

    @Test
    fun aPlaceSearchFindsACityByPartOfItsName() {
        // "vale" matches the middle of Fernvale, so the match is by part of a name, not by prefix.
        val found = koin.get<PlaceRepository>().searchPlace("vale").blockingGet()
        assertEquals(listOf("Fernvale"), found.places!!.filter { it.placeType == "city" }.map { it.mainText })
        assertEquals("city-fernvale", found.places!!.first().placeId)
    }

    @Test
    fun aSpatialSearchReturnsTheHomesInsideATileAndRespectsAPriceFilter() {
        val search = koin.get<SpatialSearchProvider>()
        // The tile is given as x, y and zoom; filters are handed over as name-value pairs through
        // an anonymous FilterFormattedApiGetter, and the result is cast to the detail results to
        // read each hit's address id.
        fun ids(vararg filters: Pair<String, Any>) = (search.spatialSearch(TileInput(10394, 25162, 16), limit = null, placeId = null,
            filters = listOf(object : FilterFormattedApiGetter { override val filterFormattedApi = filters.toList() }))
            .blockingGet() as QLSpatialSearchDetailResults).hits.map { it.address.hcAddressId }
        assertEquals(listOf(5001L, 5002L, 5004L), ids())
        // The first argument is the failure message; the price cap leaves out 5004.
        assertEquals("listed at 431,000 and valued at 668,000; 5004 is valued at 1,277,000", listOf(5001L, 5002L), ids("maxPrice" to 700000))
    }

    @Test
    fun anEmailLoginFailsWithAWrongPasswordAndSucceedsWithTheRightOne() {
        // A wrong password ends in the server's error message and no "done".
        logIn("wrong")
        assertEquals(listOf("error: Incorrect email or password."), shown)
        shown.clear()
        logIn("larkspur-42")
        assertEquals(listOf("done"), shown)
        // The right password stores u-ann as the session's user.
        assertEquals("u-ann", koin.get<app.auth.session.UserSessionStore>().userId)
    }

    @Test
    fun aRequestWithAnExpiredTokenIsRefreshedAndRetried() {
        logIn("larkspur-42")
        // The token is expired after login and the log cleared, so only the requests that follow
        // are read.
        server.accounts.expireAccessTokens("u-ann")
        server.log.clear()
        assertEquals(emptyList<Any>(), koin.get<SavedSearchManager>().retrieveAll("u-ann").blockingGet())
        // The first GET is refused with 401, the app refreshes the token and repeats the same GET,
        // which succeeds and returns no searches.
        assertEquals(listOf("GET /v2/users/u-ann/searches 401", "POST /v2/auth/u-ann/refresh 200", "GET /v2/users/u-ann/searches 200"),
            server.log.take(3))
    }

    @Test
    fun aSavedHomeAndASavedSearchAreListedForTheUserAfterwards() {
        logIn("larkspur-42")
        // blockingAwait waits for the watch to be saved before the search is created.
        koin.get<WatchlistManager>().toggleWatch(5003).blockingAwait()
        val searches = koin.get<SavedSearchManager>()
        searches.createSavedSearch("Old Mill", "u-ann", BoundingBox(38.512, -122.900, 38.488, -122.912), mapOf("maxPrice" to 1000000)).blockingGet()

        val watchlist = koin.get<WatchlistManager>()
        // The watchlist is reloaded from the server before isWatched is asked.
        watchlist.loadWatchlist("u-ann").blockingAwait()
        assertTrue(watchlist.isWatched(5003))
        assertEquals(listOf("Old Mill"), searches.retrieveAll("u-ann").blockingGet().map { it.name })
        // and the alerts made from them: the saved home is for sale, five listed homes match the search (three are the building's condos)
        val alerts = koin.get<AlertsAPI>().getAlerts("u-ann").blockingGet().body()!!.map { it.notification.data }
        // Compared as sets, so order and repeats of alerts don't matter: one property_update for
        // 5003 and five saved_search_result alerts.
        assertEquals(setOf("property_update" to 5003L) + listOf(5001L, 5003L, 5013L, 5014L, 5015L).map { "saved_search_result" to it },
            alerts.map { it.type to it.details.address_id }.toSet())
    }

    @Test
    fun aMortgageCalculationReturnsTheMonthlyPaymentOfTheFormula() {
        // A price of 800,000 with 160,000 down leaves a 640,000 loan.
        val result = koin.get<MortgageCalculator>().calculate(MortgageCalculationModel(800000, 160000, 20f, "30yr", 6.25f)).blockingGet()
        // A monthly rate of 6.25% / 12 over 360 payments gives 640,000 × 0.0052083 / (1 −
        // 1.0052083^−360), about 3,940.6 a month.
        val rate = 6.25 / 1200
        assertEquals(640000 * rate / (1 - (1 + rate).pow(-360)), result.monthlyPayment!!.toDouble(), 0.01)
        assertEquals(640000f, result.loanAmount)
    }

    @Test
    fun aVectorTileDecodesWithTheAppsTileClassToTheParcelsInsideIt() {
        val loader = koin.get<TileLoader>()
        // The tile just below the one searched above, which holds the parcels of 5003 and 5005.
        val tile: Tile = loader.heatMapService.getParcels(10394, 25163, 16).blockingGet()
        assertEquals(listOf(5003L, 5005L), tile.layers.single().features.map { it.id })
        @Suppress("UNCHECKED_CAST")
        val parcels = VeldaVanParcelTileMapper<Tile, List<VeldaVanParcel>>(loader).apply(tile)
        // each a closed ring: MoveTo one point, LineTo three, ClosePath
        assertEquals(listOf(listOf(9, 26, 15), listOf(9, 26, 15)), parcels.map { p -> listOf(p.commands[0], p.commands[3], p.commands.last()) })
        // Every parcel carries the tile's extent of 4096.
        assertTrue(parcels.all { p -> p.tileSize == 4096 })
    }
}
