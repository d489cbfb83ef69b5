package com.google.android.gms.maps

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stand-in for Google's map renderer (stubs/com/google/android/gms/maps): camera, projection, taps, tiles. */
@RunWith(RobolectricTestRunner::class)
class MapStandInTest {

    private fun readyMap(): Pair<MapView, GoogleMap> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MapView(activity)
        view.layout(0, 0, 400, 600) // a view of its own size, not laid out by a window
        var map: GoogleMap? = null
        view.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, map) // not before onCreate
        view.onCreate(null)
        shadowOf(Looper.getMainLooper()).idle()
        return view to map!!
    }

    @Test
    fun movesTheCameraFiringItsListenersAndProjectsInWebMercator() {
        val (_, map) = readyMap()
        val events = mutableListOf<String>()
        map.setOnCameraMoveStartedListener { events += "started $it" }
        map.setOnCameraIdleListener { events += "idle" }
        val home = LatLng(37.7749, -122.4194)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(home, 15f))
        assertEquals(listOf("started 3"), events)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("started 3", "idle"), events)

        val projection = map.projection
        assertEquals(Point(200, 300), projection.toScreenLocation(home))
        val back = projection.fromScreenLocation(Point(200, 300))
        assertEquals(home.latitude, back.latitude, 1e-4)
        // 400 px at zoom 15 (256 * 2^15 px for the world at density 1) span 400 * 360 / 2^23 degrees
        val region = projection.visibleRegion.latLngBounds
        assertEquals(400 * 360.0 / (256 * 32768), region.northeast.longitude - region.southwest.longitude, 1e-6)
        assertTrue(region.contains(home))

        val bounds = LatLngBounds(LatLng(37.70, -122.50), LatLng(37.80, -122.40))
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20))
        val fitted = map.projection.visibleRegion.latLngBounds
        assertTrue(fitted.contains(bounds.southwest) && fitted.contains(bounds.northeast))
    }

    @Test
    fun aTapHitsTheMarkerUnderItElseTheMap() {
        val (view, map) = readyMap()
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(10.0, 10.0), 12f))
        val icon = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        val marker = map.addMarker(MarkerOptions().position(LatLng(10.0, 10.0)).icon(BitmapDescriptorFactory.fromBitmap(icon)))
        val clicked = mutableListOf<Any>()
        map.setOnMarkerClickListener { clicked += it; true }
        map.setOnMapClickListener { clicked += "map" }
        tap(view, 200f, 290f) // the icon stands above its point (anchor 0.5, 1)
        tap(view, 50f, 50f)
        assertEquals(listOf<Any>(marker, "map"), clicked)
        marker.remove()
        assertTrue(map.getObjects(com.google.android.gms.maps.model.Marker::class.java).isEmpty())
    }

    @Test
    fun drawsTileOverlaysByAskingTheirProviderForTheVisibleTiles() {
        val (view, map) = readyMap()
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(37.7749, -122.4194), 12f))
        val asked = mutableListOf<List<Int>>()
        map.addTileOverlay(TileOverlayOptions().tileProvider(TileProvider { x, y, z -> asked += listOf(x, y, z); TileProvider.NO_TILE }))
        view.draw(android.graphics.Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)))
        assertTrue(asked.isNotEmpty())
        assertTrue(listOf(655, 1583, 12) in asked) // the tile that holds the camera's target
        assertEquals(map.visibleTiles().map { it.toList() }, asked)
    }

    private fun tap(view: MapView, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
