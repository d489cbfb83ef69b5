/*
 * Feeds MapMarkerFactory.hitsMarkers a fixed list of search hits and checks the markers it
 * returns, in their order. Hits sharing a buildingId become one building group marker. Hits
 * without a building whose positions match after rounding form a group keyed by coordinate. A
 * building with one hit and a lone home each get a single-home marker, and a hit without a
 * latitude yields none. Every marker carries the tile passed in.
 */
package app.map

import app.map.MarkerDetails.MarkerDetailItem
import app.map.marker.PropertyMarker
import app.map.marker.PropertyMarker2
import app.melbevio.preview.adapter.ComparableCoordinate
import app.melbevio.preview.adapter.PreviewSource
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.propertyService.models.GeoLocation
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchPropertySummary
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import com.veldavan.veldavan.MainApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** How the map groups search hits into markers: one per building or per place, a plain pin for a lone home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MapMarkerFactoryTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Passed in and checked on every marker's details.
     */
    private val tile = TileInput(655, 1583, 12)

    @Before
    fun start() {
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        app.onCreate()
    }

    @After
    fun stop() = stopKoin().also { io.sentry.Sentry.close() }

    /**
     * The hit's address id and summary address id both equal id, and its name follows id. The list
     * price is fixed; position and building are optional.
     */
    private fun hit(id: Long, latitude: Float?, longitude: Float?, buildingId: Long? = null) = QLSpatialSearchDetail(
        Address(id, "home-$id"),
        QLSpatialSearchPropertySummary(addressId = id, buildingId = buildingId, geoLocation = GeoLocation(latitude, longitude), listPrice = 500_000)
    )

    @Test
    fun homesOfOneBuildingOrOnePlaceShareAGroupMarkerAndALoneHomeGetsItsOwnPin() {
        val markers = MapMarkerFactory.hitsMarkers(QLSpatialSearchDetailResults(listOf(
            hit(1, 37.7760f, -122.4170f, buildingId = 7),
            hit(2, 37.7761f, -122.4171f, buildingId = 7),
            // no building, and the same position once rounded to five decimals
            hit(3, 37.7749f, -122.4194f),
            hit(4, 37.774902f, -122.419397f),
            hit(5, 37.7800f, -122.4000f),
            // a lone unit of another building, and a hit without a position
            hit(6, 37.7900f, -122.4100f, buildingId = 8),
            hit(9, null, -122.4f)
        )), tile, app)

        // Seven hits give four markers: building 7, the lone unit of building 8, the place of hits
        // 3 and 4, and hit 5. Hit 9 has no latitude and gets no marker.
        assertEquals(4, markers.size)
        // The order destructured here is the order the factory returns them.
        val (building, lone, place, single) = markers

        assertTrue(building.holder is PropertyMarker)
        val byBuilding = (building.details.detailItem as MarkerDetailItem.BuildingDetail).building as PreviewSource.PreviewById
        assertEquals(7L to listOf(1L, 2L), byBuilding.buildingId to byBuilding.properties.map { it.address.id })
        // The group marker stands at the first hit's position, converted from Float to Double.
        assertEquals(LatLng(37.7760f.toDouble(), -122.4170f.toDouble()), building.holder.options.position)

        assertTrue(lone.holder is PropertyMarker2)
        // A building with a single hit is shown like a lone home, carrying that hit's search
        // details.
        assertEquals(6L, (lone.details.detailItem as MarkerDetailItem.SpatialSearchDetail).spatialSearchDetails.address.id)

        assertTrue(place.holder is PropertyMarker)
        val byPlace = (place.details.detailItem as MarkerDetailItem.BuildingDetail).building as PreviewSource.PreviewByCoordinate
        assertEquals(ComparableCoordinate(37.7749, -122.4194), byPlace.coordinate)
        assertEquals(listOf(3L, 4L), byPlace.properties.map { it.address.id })
        // The place marker stands at the rounded coordinate as Doubles, not at either hit's Float
        // position.
        assertEquals(LatLng(37.7749, -122.4194), place.holder.options.position)

        assertTrue(single.holder is PropertyMarker2)
        assertEquals(5L, (single.holder as PropertyMarker2).propertyId)
        markers.forEach { assertEquals(tile, it.details.tileInput) }
    }
}
