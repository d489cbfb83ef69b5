/*
 * Drives the Search tab end to end through Host: each test starts the app, dismisses the first
 * prompt with OK, searches a place, and checks the map, list, filters or previews. The live
 * SearchMapFragment is found by walking the fragment tree, and its GoogleMap is asked for markers
 * and polygons. shows, count and the price regex read Host's text dump of the screen, where each
 * view's text stands in double quotes. tapMarker turns a marker's position into screen
 * coordinates, and the location tests set host.location before start.
 */
package app.map

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.map.MarkerDetails.MarkerDetailItem
import app.propertylist.PropertyListFragment
import app.testing.logInAsAnnFrom
import app.testing.top
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.veldavan.veldavan.MainApplication
import com.veldavan.veldavan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Host

/**
 * The Search tab's jobs as a user does them through MainActivity against the stand-in back end: a place searched
 * from the search bar (Fernvale, whose homes and building of three condos the data set holds; Fern Hollow, which
 * has no MLS coverage), filters, the list and its sort, a saved search, a building marker, the device's location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTabJobsTest {

    private val host = Host()

    @After
    fun stop() = host.stop()

    /**
     * Runs each step through Host.step, in order.
     */
    private fun steps(vararg steps: String) = steps.forEach(host::step)

    /**
     * Matches the text with its quotes, so only a view's whole text counts, not part of a longer
     * one.
     */
    private fun shows(text: String) = "\"$text\"" in host.screen()

    /**
     * Depth first: each fragment is followed by all its descendants, at any nesting.
     */
    private fun fragments(all: List<Fragment>): List<Fragment> = all.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * Exactly one map fragment must be in the whole tree each time this is read.
     */
    private val map: SearchMapFragment
        get() = fragments((host.activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<SearchMapFragment>().single()

    private val markers: List<Marker> get() = map.googleMap!!.getObjects(Marker::class.java)

    private fun search(text: String, result: String? = null) {
        // Types into the search field; when a result is named, it is tapped among the suggestions.
        steps("tap:@id/searchEditText", "type:$text", "wait")
        if (result != null) steps("tap:$result", "wait")
    }

    private fun tapMarker(marker: Marker) {
        val mapView = map.requireView().findViewById<MapView>(R.id.mapView)
        // The map view's on-screen offset is added to the projected point, since the projection
        // gives pixels inside the map view.
        val at = IntArray(2).also { mapView.getLocationOnScreen(it) }
        val point = map.googleMap!!.projection.toScreenLocation(marker.position)
        // A swipe that starts and ends at the same point, 10 px above the marker's point, acts as
        // a tap there.
        steps("swipe:${at[0] + point.x},${at[1] + point.y - 10},${at[0] + point.x},${at[1] + point.y - 10}", "wait")
    }

    @Test
    fun searchingAPlaceMovesTheMapToItsHomesAndANameMatchingNothingShowsNoResults() {
        host.start()
        steps("tap:OK")
        search("zzqx")
        // A name that matches nothing shows the empty result.
        assertTrue(shows("No Results Found"))
        // Reopens the search field and picks the place.
        steps("tap:@id/openCloseButton", "type:Fernvale", "wait", "tap:Fernvale, CA, USA", "wait")

        val camera = map.googleMap!!.cameraPosition
        // The camera must be within 0.01 degrees of the place.
        assertEquals(38.5, camera.target.latitude, 0.01)
        assertEquals(-122.9, camera.target.longitude, 0.01)
        assertFalse(shows("Zoom in to see homes"))
        assertTrue(markers.isNotEmpty())
    }

    /** The count of homes in view that the filter sheet shows (its current filters' or the edited filter's). */
    private fun count(): String? = Regex("@id/(txtResultCount|selectedFilterResultCount) \"([^\"]*)\"").find(host.screen())?.groupValues?.get(2)

    @Test
    fun theFiltersCountTheHomesInViewAndAMinimumOfBedsNarrowsTheHomesOnTheMap() {
        host.start()
        steps("tap:OK")
        search("Fernvale", "Fernvale, CA, USA")
        val before = markers.size
        steps("tap:@id/tabFilters", "wait")
        // the homes in view (seven) and those of three beds or more (three) are counted as "~5 Results" alike
        assertEquals("~5 Results", count())
        steps("tap:Add Filter", "tap:Beds", "tap:3+", "wait")
        // The edited filter's count, before it is applied, is the same rounded figure.
        assertEquals("~5 Results", count())
        steps("tap:Apply", "tap:Show results", "wait")
        // Once applied, the filter must leave some markers, and fewer than before.
        assertTrue(markers.size in 1 until before)
    }

    @Test
    fun theListShowsTheHomesInViewSortedByListPriceAndLowToHighResortsThem() {
        host.start()
        steps("tap:OK")
        search("Fernvale", "Fernvale, CA, USA")
        steps("tap:@id/tabListView", "wait")
        // shown with a fade-in, which advances as the window draws: it has ended
        assertNull(fragments((host.activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<PropertyListFragment>().single().requireView().animation)
        // Each For Sale price in the dump, in screen order, with commas removed.
        fun prices() = Regex("\"For Sale \\$([\\d,]+)\"").findAll(host.screen()).map { it.groupValues[1].replace(",", "").toInt() }.toList()
        assertTrue(shows("Sort: List Price"))
        // At least two prices are needed, so the order is really tested; the default sort puts the
        // highest first.
        assertTrue(prices().let { it.size > 1 && it == it.sortedDescending() })
        steps("tap:Sort: List Price", "wait")
        host.picture() // drawn as on the screen, the drawer's tab bar settles its scroll
        // Picks Low to High, then taps the sort header again to close the picker.
        steps("tap:Low to High", "wait", "tap:Sort: List Price", "wait")
        assertTrue(host.screen(), prices().let { it.size > 1 && it == it.sorted() })
    }

    @Test
    fun aSearchSavedWhenLoggedInIsListedUnderSavedSearches() {
        host.start()
        steps("tap:OK")
        host.logInAsAnnFrom("Alerts")
        steps("tap:Search")
        search("Fernvale", "Fernvale, CA, USA")
        // Saves the search, then opens Saved Searches from the filters tab.
        steps("tap:Save search", "wait", "tap:@id/tabFilters", "tap:Saved Searches", "wait")
        assertTrue(shows("Fernvale, CA"))
    }

    @Test
    fun aBuildingMarkerShowsTheBuildingPreviewWithItsUnits() {
        host.start()
        steps("tap:OK")
        search("Fernvale", "Fernvale, CA, USA")
        // The map must hold exactly one building marker; single fails otherwise.
        tapMarker(markers.single { (it.tag as? MarkerDetails)?.detailItem is MarkerDetailItem.BuildingDetail })
        assertTrue(shows("300 Millrace Ct"))
        // One of the building's units and its price must show in the preview.
        assertTrue(shows("Unit 101") && shows("\$624,000"))
    }

    @Test
    fun anUncoveredPlaceShowsTheNoCoveragePromptWhoseNotifyMeSendsItsRequest() {
        host.start()
        steps("tap:OK")
        search("Fern Hollow", "Fern Hollow, CA, USA")
        assertTrue(shows("No listings in this area yet"))
        steps("tap:@id/emailText", "type:ann@example.com", "tap:Notify me", "wait")
        // Exactly one mlsnotify lead must have been received, and it must carry the typed email.
        assertEquals("ann@example.com", host.server.leads.received.single { it["kind"] == "mlsnotify" }["email"])
    }

    private fun assertCameraAtTheFix() {
        val camera = map.googleMap!!.cameraPosition
        // The fix given through host.location, to within 1e-4 degrees, at zoom 13.
        assertEquals(38.5012, camera.target.latitude, 1e-4)
        assertEquals(-122.9035, camera.target.longitude, 1e-4)
        assertEquals(13f, camera.zoom, 0.01f)
    }

    @Test
    fun aDeviceWithAFixThatAllowsItsLocationOpensTheMapThereWithItsHomesAndTheCurrentLocationButtonComesBack() {
        // Set before start, so the app has the fix from its first screen.
        host.location = Host.location("38.5012,-122.9035")
        host.start()
        steps("tap:OK")
        assertCameraAtTheFix()
        assertFalse(shows("Zoom in to see homes"))
        assertTrue(markers.isNotEmpty())
        search("Fern Hollow", "Fern Hollow, CA, USA")
        // Closes the other place's panel; the location button must then bring the camera back to
        // the fix.
        steps("tap:Close", "tap:@id/currentLocationImageView", "wait")
        assertCameraAtTheFix()
    }

    @Test
    fun threePreviewsInARowShowTheValueTutorialOverThePreviewsValue() {
        host.start()
        steps("tap:OK")
        search("Fernvale", "Fernvale, CA, USA")
        // The first three single-home markers, in the map's order.
        val homes = markers.filter { (it.tag as? MarkerDetails)?.detailItem is MarkerDetailItem.SpatialSearchDetail }.take(3)
        val tutorial = homes.map { home ->
            tapMarker(home)
            // Records whether the tutorial text shows in each preview, then closes the preview
            // with back.
            shows("Home value").also { steps("back") }
        }
        // Of three previews in a row, only the second shows the tutorial.
        assertEquals(listOf(false, true, false), tutorial)
    }

    /** Whether the view showing [text] stands whole above the bottom bar. */
    private fun aboveTheBottomBar(text: String) = host.top(text) + host.find(text).height <= host.top("@id/bottomNavigation")

    @Test
    fun eachHeatMapsCardShowsItsScaleAndTabsAboveTheBottomBar() {
        host.start()
        steps("tap:OK")
        search("Fernvale", "Fernvale, CA, USA")
        steps("tap:Heat maps", "tap:Crime")
        // The scale's ends and the tab names must all sit above the bar.
        assertTrue(host.screen(), listOf("Very High", "No Data", "Violent").all(::aboveTheBottomBar))
        steps("tap:Violent")
        // Tapping a tab sends a beacon event named for it.
        assertTrue(host.server.beaconEvents.any { it["event_name"] == "ClickHeatmapViolentCrime" })
        // the next card, schools, whose scale is known as its layer shows
        steps("swipe:@id/cardsRecyclerView,left", "wait")
        assertTrue(host.screen(), listOf("9 - 10", "No Data", "Elementary").all(::aboveTheBottomBar))
    }

    @Test
    fun aHeatMapAtALowZoomSaysZoomInToSeeIt() {
        host.start()
        // No place is searched, so the map stays at its starting zoom.
        steps("tap:OK", "tap:Heat maps", "wait", "tap:Crime", "wait")
        assertTrue(host.screen(), shows("Zoom in to see the heat map"))
    }

    @Test
    fun aLongPressInsideTheSearchAreaOffersToSearchThisAreaWhichDropsThePlaceForTheHomesInView() {
        host.start()
        steps("tap:OK")
        search("Old Mill", "Old Mill, Fernvale, CA")
        val inOldMill = markers.size
        assertFalse(shows("Search this area"))
        // A long press on the map, inside the searched area.
        steps("hold:@id/mapView", "wait")
        assertTrue(host.screen(), shows("Search this area"))

        steps("tap:Search this area", "wait")
        // Searching the area drops the place's outline polygon and its name, and the homes in view
        // then outnumber those inside the place.
        assertTrue(map.googleMap!!.getObjects(Polygon::class.java).isEmpty())
        assertFalse(host.screen(), shows("Old Mill, Fernvale, CA"))
        assertTrue(markers.size > inOldMill)
    }

    @Test
    fun aMoveOutsideTheSearchAreaOffersToGoBackWhichKeepsThePlaceOrToSearchThisAreaWhichDropsIt() {
        // A fix outside Fernvale, so the location button moves the camera out of the search area.
        host.location = Host.location("38.60,-123.00")
        host.start()
        steps("tap:OK")
        search("Fernvale", "Fernvale, CA, USA")
        // Go back keeps the place. The second move offers Search this area, which drops it.
        steps("tap:@id/currentLocationImageView", "wait", "tap:Go back", "wait")
        assertTrue(host.screen(), shows("Fernvale, CA, USA"))
        steps("tap:@id/currentLocationImageView", "wait", "tap:Search this area", "wait")
        assertFalse(host.screen(), shows("Fernvale, CA, USA"))
    }
}
