/*
 * Shows a school as a pin colored by its rank, and while selected as a neutral pin with its info
 * window open. MarkerManager calls onMapVisible on selection and onCreate on deselection; without
 * an attached marker both leave the map untouched.
 */
package app.map.marker

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.MapView
import com.veldavan.dal.network.services.heatmap.models.School
import com.veldavan.veldavan.R

internal class SchoolMarker(private val school: School,
                            private val bitmapDescriptorGenerator: (Int) -> BitmapDescriptor,
                            markerOptions: MarkerOptions) : BaseMarker(markerOptions) {
    companion object PinSelector {
        fun pinForScore(score: Int?): Int {
            // Ranges are inclusive; a score of 45 sits at index 2 and gets the yellow pin.
            val ranges = listOf(0..19, 20..39, 40..59, 60..79, 80..100)

            // A null score or one outside 0..100, such as 120, matches no range and gets the gray
            // pin.
            return ranges.withIndex().firstOrNull { range -> score != null && range.value.contains(score) }?.let {
                when (it.index) {
                    0 -> R.drawable.ic_schools_pin_red
                    1 -> R.drawable.ic_schools_pin_orange
                    2 -> R.drawable.ic_schools_pin_yellow
                    3 -> R.drawable.ic_schools_pin_light_green
                    4 -> R.drawable.ic_schools_pin_green
                    else -> R.drawable.ic_schools_pin_gray
                }
            } ?: R.drawable.ic_schools_pin_gray
        }
    }


    /**
     * Two schools at the same coordinates share a key, so MarkerManager keeps only the first one's
     * marker.
     */
    override val key: String
        get() = SchoolMarker::class.java.toString() + options.position.longitude + options.position.latitude

    override fun onCreate(map: GoogleMap, mapView: MapView, context: Context) {
        marker?.let {
            try {
                it.hideInfoWindow()
            } catch (e: RemoteException) {
                // The checked remote failure is rethrown as the Maps library's unchecked
                // exception.
                throw RuntimeRemoteException(e)
            }
        }

        val selectedPin = pinForScore(school.rank)
        marker?.setIcon(bitmapDescriptorGenerator(selectedPin))
    }

    override fun onMapVisible(map: GoogleMap, mapView: MapView, context: Context) {
        marker?.let {
            try {
                it.showInfoWindow()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        marker?.setIcon(bitmapDescriptorGenerator(R.drawable.ic_schools_pin_neutral))
    }
}
