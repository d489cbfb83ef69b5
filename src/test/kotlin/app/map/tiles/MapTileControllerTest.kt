/*
 * Checks how TileUtils.tileFor places a coordinate in a Web Mercator tile, and which tiles
 * MapTileController asks the MapDataRepository for, given a visible region and zoom. Setup starts
 * the app, then replaces its repository in Koin with a stub that records each TileInput and never
 * answers. The tests therefore see only the requests, in the order the controller makes them.
 * Teardown stops Koin, so the next test's onCreate can start a new context.
 */
package app.map.tiles

import app.map.TileUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import com.veldavan.dal.network.services.tiles.MapDataRepository
import com.veldavan.veldavan.MainApplication
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** Which Web Mercator tiles the map's tile controller asks for, for a camera's visible region and zoom. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MapTileControllerTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Filled in call order by the stub repository; the assertions compare order, so a test clears
     * it between cases.
     */
    private val requested = mutableListOf<TileInput>()

    @Before
    fun start() {
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        // loadKoinModules needs the Koin context that onCreate starts; the override then replaces
        // the app's own repository binding.
        app.onCreate()
        // the tile requests are recorded and never answered
        loadKoinModules(module(override = true) {
            single<MapDataRepository> {
                object : MapDataRepository {
                    override fun get(tileInput: TileInput, filters: List<com.veldavan.dal.network.services.spatialSearchService.models.FilterFormattedApiGetter>?,
                                     overlay: HashMap<String, Any>?, placeID: String?): Single<QLSpatialSearchResult> {
                        requested += tileInput
                        // No result is ever delivered, so only the request list changes.
                        return Single.never()
                    }
                }
            }
        })
    }

    @After
    fun stop() = stopKoin().also { io.sentry.Sentry.close() }

    /**
     * Takes the south-west and north-east corners in the argument order south, west, north, east.
     */
    private fun bounds(south: Double, west: Double, north: Double, east: Double) =
        LatLngBounds(LatLng(south, west), LatLng(north, east))

    @Test
    fun aPointFallsInItsSlippyMapTileAtEachZoom() {
        val sanFrancisco = LatLng(37.7749, -122.4194)
        // TileInput is (x, y, zoom); x = floor((lon + 180) / 360 × 2^zoom), so at zoom 10: 57.5806
        // / 360 × 1024 ≈ 163.8, giving 163, and at zoom 12 about 655.1, giving 655.
        assertEquals(TileInput(163, 395, 10), TileUtils.tileFor(10, sanFrancisco))
        assertEquals(TileInput(655, 1583, 12), TileUtils.tileFor(12, sanFrancisco))
        // the poles and the antimeridian stay inside the zoom's grid
        assertEquals(TileInput(7, 0, 3), TileUtils.tileFor(3, LatLng(89.9, 179.999)))
        assertEquals(TileInput(0, 7, 3), TileUtils.tileFor(3, LatLng(-89.9, -180.0)))
    }

    @Test
    fun theControllerRequestsEveryTileOfTheVisibleRegionFromZoomNineOnly() {
        val controller = MapTileController()
        val city = bounds(37.76, -122.45, 37.80, -122.39)

        // Zoom 8 yields no requests; 9 is the lowest zoom that does.
        controller.loadTiles(8, city, HashMap(), "t", app)
        assertEquals(emptyList<TileInput>(), requested)

        controller.loadTiles(12, city, HashMap(), "t", app)
        // row by row from the north-west corner
        assertEquals(listOf(TileInput(654, 1582, 12), TileInput(655, 1582, 12), TileInput(654, 1583, 12), TileInput(655, 1583, 12)), requested)

        // a region across the antimeridian wraps round to the first column
        requested.clear()
        // West 179.9 is greater than east −179.9, so the region crosses the antimeridian.
        controller.loadTiles(9, bounds(-0.1, 179.9, 0.1, -179.9), HashMap(), "t", app)
        // Zoom 9 has 512 columns, so 179.9 lies in column 511 and −179.9 in column 0; ±0.1
        // latitude straddles the equator at rows 255 and 256.
        assertEquals(listOf(TileInput(511, 255, 9), TileInput(0, 255, 9), TileInput(511, 256, 9), TileInput(0, 256, 9)), requested)
    }
}
