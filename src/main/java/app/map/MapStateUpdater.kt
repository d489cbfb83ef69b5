package app.map

import com.google.android.gms.maps.GoogleMap

/**
 * Refreshes the fragment's map state from the given map.
 */
class MapStateUpdater(private val owner: SearchMapFragment, private val state: GoogleMap) : GoogleMap.OnCameraIdleListener {
    /**
     * Fires once the camera settles, not on every frame of movement.
     */
    override fun onCameraIdle() {
        owner.updateMapState(state)
    }
}
