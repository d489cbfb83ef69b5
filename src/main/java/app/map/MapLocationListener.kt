package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** The search map's long clicks, handed to each of [owner]'s delegates (a search area's boundary prompt takes them). */
class MapLocationListener(private val owner: SearchMapFragment,
                          private val listener: GoogleMap) : GoogleMap.OnMapLongClickListener {
    override fun onMapLongClick(latLng: LatLng) {
        // Each delegate gets the same click and map, in iteration order, with no early stop.
        owner.delegates.forEach { delegate -> delegate.onMapLongClick(listener, latLng) }
    }
}
