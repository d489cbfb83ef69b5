package app.resources.style

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import timber.log.Timber

/**
 * The app's handle on a GoogleMap: moves the camera to locations and bounds, shows the user's
 * location and makes marker icons from drawables.
 * [isNewMap] is false when the map is restored from saved state: then the first location fix
 * does not move the camera the user left.
 */
class MapService @JvmOverloads constructor(
    private val context: Context,
    val map: GoogleMap,
    private val isNewMap: Boolean = true
) {
    private val bitmapDescriptors = HashMap<Int, BitmapDescriptor>()
    private var locationShown = !isNewMap

    /** Turns on the my-location layer (needs the location permission). */
    @SuppressLint("MissingPermission")
    fun prepare() {
        try {
            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = false
        } catch (e: SecurityException) {
            Timber.e(e)
        }
        locationShown = false
    }

    /** Shows the user's location and lets the next fix move the camera there. */
    fun showMyLocation() {
        prepare()
    }

    /** Moves the camera to a location fix at a location's zoom, once per [prepare]/[showMyLocation]. */
    fun setLocation(location: Location) {
        if (locationShown) return
        locationShown = true
        showLocation(location, 13f) // the zoom MapSearchModel gives a location
    }

    fun showLocation(location: Location, zoom: Float) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), zoom))
    }

    fun setBoundingBox(neLat: Double, neLong: Double, swLat: Double, swLong: Double) {
        val bounds = LatLngBounds(LatLng(swLat, swLong), LatLng(neLat, neLong))
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
    }

    /** A marker icon drawn from a drawable resource (vector or bitmap), made once per resource. */
    fun getBitmapDescriptor(drawableRes: Int): BitmapDescriptor = bitmapDescriptors.getOrPut(drawableRes) {
        val drawable = ContextCompat.getDrawable(context, drawableRes)
            ?: throw IllegalArgumentException("No drawable $drawableRes")
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
