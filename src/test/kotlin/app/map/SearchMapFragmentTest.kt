/*
 * Opens MainActivity on the Search tab and works its SearchMapFragment's GoogleMap directly:
 * camera moves, the projection, taps on the MapView and clicks on the layer tabs. The @Before hook
 * replaces the MapDataRepository in Koin with a delegate that records every tile asked for. A test
 * can then compare the requested tiles with those TileUtils finds in the visible region. The
 * choreographer is paused and idle moves the main looper a second on, so frames follow the clock.
 * Marker positions are checked against the server's homes that are for sale.
 */
package app.map

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.testing.AppAgainstStandIn
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlay
import standin.lat
import standin.lng
import com.veldavan.dal.network.services.spatialSearchService.models.FilterFormattedApiGetter
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import com.veldavan.dal.network.services.tiles.MapDataRepository
import com.veldavan.veldavan.MainActivity
import com.veldavan.veldavan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The search map as the Search tab shows it, on the stand-in map renderer, against the stand-in back end's Fernvale. */
class SearchMapFragmentTest : AppAgainstStandIn() {

    /**
     * Filled in call order by the delegating repository below; tests clear it before the move they
     * check.
     */
    private val requested = mutableListOf<TileInput>()

    @Before
    fun recordTheTilesAsked() {
        ShadowChoreographer.setPaused(true)
        // Resolved before the override, so the delegate wraps the repository the app would have
        // used.
        val served = koin.get<MapDataRepository>()
        loadKoinModules(module(override = true) {
            single<MapDataRepository> {
                // Delegates every member to served, and adds recording to get only.
                object : MapDataRepository by served {
                    override fun get(tileInput: TileInput, filters: List<FilterFormattedApiGetter>?, overlay: HashMap<String, Any>?, placeID: String?) =
                            served.get(tileInput, filters, overlay, placeID).also { requested += tileInput }
                }
            }
        })
    }

    /** Runs the main looper a second on: the tab selectors' time animators run for as long as they show, so frames come as the clock moves. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openTheSearchMap(): Pair<SearchMapFragment, GoogleMap> {
        // setup takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Exactly one navigation fragment, with exactly one map fragment under it; single fails
        // otherwise.
        val navigation = activity.supportFragmentManager.fragments.filterIsInstance<MapSearchNavigationFragment>().single()
        val fragment = navigation.childFragmentManager.fragments.filterIsInstance<SearchMapFragment>().single()
        // The map must be ready after the idle, or the !! fails.
        return fragment to fragment.googleMap!!
    }

    private fun tap(view: MapView, x: Float, y: Float) {
        // Down and up at the same point, 50 ms apart, then an idle so the tap's handlers run.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun aCameraMoveLoadsTheVisibleTilesAndTheirHomesStandAtTheirPointsAndATapOpensThePreview() {
        val (fragment, map) = openTheSearchMap()
        val oldMill = LatLng(38.5012, -122.9035)
        requested.clear()
        // Cleared just before, so only the tiles this move loads are compared.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(oldMill, 16f))
        idle()

        val region = map.projection.visibleRegion.latLngBounds
        // Compared as sets, so order and repeated requests don't matter.
        assertEquals(TileUtils.tilesInBounds(16, region).toSet(), requested.toSet())
        // the search shows homes for sale: each one in view has its marker, and each marker stands on such a home
        val forSale = server.data.homes.filter { server.homes.listingStatus(it) == "ACTIVE" }.map { LatLng(it.lat, it.lng) }
        val markers = map.getObjects(Marker::class.java)
        // Rounded to four decimals, so marker positions compare equal to the data's points,
        // including oldMill.
        val shown = markers.map { LatLng(Math.round(it.position.latitude * 1e4) / 1e4, Math.round(it.position.longitude * 1e4) / 1e4) }
        // At least one for-sale home must be in view, so an empty region can't pass.
        assertTrue(forSale.filter { region.contains(it) }.let { it.isNotEmpty() && shown.containsAll(it) })
        assertTrue(forSale.containsAll(shown))

        // The marker at the oldMill point. indexOf gives -1 when none rounds to it, and the lookup
        // then throws.
        val home = markers[shown.indexOf(oldMill)]
        val point = map.projection.toScreenLocation(home.position)
        // Taps 10 px above the marker's projected point.
        tap(fragment.requireView().findViewById(R.id.mapView), point.x.toFloat(), point.y - 10f)
        // The tap must switch the drawer to a property state and add exactly one preview fragment.
        assertTrue(fragment.viewModel.mapDrawerCoordinator.drawerState.value is MapDrawerEvents.DrawerState.Property)
        assertEquals(1, fragment.childFragmentManager.fragments.count { it is com.veldavan.veldavan.search.PropertyPreviewFragment })
    }

    @Test
    fun switchingOnAHeatMapLayerAddsItsTileOverlay() {
        val (fragment, map) = openTheSearchMap()
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(38.5012, -122.9035), 14f))
        idle()
        val before = map.getObjects(TileOverlay::class.java).size
        fragment.requireView().findViewById<android.view.View>(R.id.tabHeatMaps).performClick()
        idle()
        // Opening the heat maps tab alone adds no overlay; choosing the price layer adds exactly
        // one.
        assertEquals(before, map.getObjects(TileOverlay::class.java).size)
        fragment.requireView().findViewById<android.view.View>(R.id.priceLayout).performClick()
        idle()
        assertEquals(before + 1, map.getObjects(TileOverlay::class.java).size)
    }
}
