/*
 * Plays a pulse animation on the map around a position: the map_wave drawable becomes a bitmap, is
 * laid on the map as a ground overlay, and a PulseAnimation built from that overlay and a
 * screen-size distance is set on the MapView. overlay and animation hold the current run so
 * hideWaveAnimation can cancel it and remove the overlay; each show call replaces both, so hide
 * removes only the most recent overlay.
 */
package app.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.RemoteException
import app.animation2.PulseAnimation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.R
import androidx.core.content.ContextCompat
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

internal class WaveAnimator {

    private var overlay: GroundOverlay? = null
    var animation: PulseAnimation? = null

    fun calculateDistance(map: GoogleMap): Int {
        val keyZoomCoordinateMultiplier = 1500
        val keyZoomRadiusMiles = 5000

        val latLongCenter = map.cameraPosition.target
        val latLongUpperLeft = map.projection.visibleRegion.latLngBounds.northeast

        val lat1 = latLongCenter.latitude * Math.PI / 180.0
        val lat2 = latLongUpperLeft.latitude * Math.PI / 180.0
        val long1 = latLongCenter.longitude * Math.PI / 180.0
        val long2 = latLongUpperLeft.longitude * Math.PI / 180.0

        // Great-circle angle between the camera target and the visible bounds' northeast corner,
        // times the earth radius in miles, then divided to give meters.
        val distanceOfScreen = acos((sin(lat1) * sin(lat2)) +
                (cos(lat1) * cos(lat2) *
                        cos(long2 - long1))) *
                3959.0 /* earth radius in mi */ / .000621371192237334 /* miles -> meters */

        // The meter distance is scaled by 1500 / 5000; for 10,000 m that is 1500 * 2 = 3000.
        return ((keyZoomCoordinateMultiplier * (distanceOfScreen / keyZoomRadiusMiles)).toInt())
    }

    fun showWaveAnimation(position: LatLng, map: GoogleMap, mapView: MapView, context: Context) {
        context.let { context ->
            var bitmap: Bitmap? = null
            ContextCompat.getDrawable(context, R.drawable.map_wave)?.also { drawable ->
                when {
                    // A bitmap drawable is decoded straight from the resource; any other drawable
                    // is drawn at its intrinsic size onto a new ARGB_8888 bitmap.
                    drawable is BitmapDrawable -> bitmap = BitmapFactory
                            .decodeResource(context.resources, R.drawable.map_wave)
                    else -> {
                        bitmap = Bitmap
                                .createBitmap(
                                        drawable.intrinsicWidth,
                                        drawable.intrinsicHeight,
                                        Bitmap.Config.ARGB_8888)

                        val canvas = Canvas(bitmap as Bitmap)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                    }
                }
            }

            // No drawable means no bitmap, and the call then adds nothing.
            bitmap?.let {
                // Opaque overlay centered on the position with a width of 0 meters.
                val groundOverLay = GroundOverlayOptions()
                        .image(BitmapDescriptorFactory.fromBitmap(it))
                        .transparency(0f)
                        .position(position, 0f)

                val addedOverlay = try {
                    map.addGroundOverlay(groundOverLay)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                overlay = addedOverlay

                val distance = calculateDistance(map)
                animation = PulseAnimation(addedOverlay!!, distance)
                mapView.animation = animation
            }
        }
    }

    fun hideWaveAnimation(mapView: MapView) {
        animation?.cancel()
        // Stops the pulse and detaches it from the view before the overlay is removed.
        mapView.clearAnimation()
        overlay?.let {
            try {
                it.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        overlay = null
    }
}
