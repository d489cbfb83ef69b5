/*
 * Returns the map's currently visible region whenever it is invoked.
 */
package app.map

import com.google.android.gms.maps.GoogleMap

class SnapshotProvider(private val map: GoogleMap) : Function0<Any?> {

    override fun invoke(): Any? {
        return map.projection.visibleRegion
    }
}
