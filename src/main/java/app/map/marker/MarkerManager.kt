/*
 * Keeps a two-way index between holder keys, map markers and their BaseMarker holders, so that
 * each key has at most one marker on the GoogleMap. addHolder creates and registers markers, while
 * removeMarker, removeHolder, removeOffscreenHolders and clear take them off the map and detach
 * their holders. Selection is tracked apart from the index: the previous holder is reset through
 * onCreate and the new one is shown through onMapVisible. onMapReady forwards zoom changes to
 * every registered holder.
 */
package app.map.marker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.map.MapLayerController
import app.map.filters.MapCallbacks
import app.resources.style.MapService
import app.map.zoomLevel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.ConcurrentHashMap

internal class MarkerManager(
        private val map: GoogleMap,
        private val mapView: MapView,
        private val context: Context
) : MapCallbacks {

    /**
     * Maps holder.key to its marker, and holdersByMarker below maps each marker back to its
     * holder; the synchronized add and remove paths keep the two in step.
     */
    val markersByKey = ConcurrentHashMap<String, Marker>()
    val holdersByMarker = ConcurrentHashMap<Marker, BaseMarker>()

    /**
     * Starts at 0, so the first onMapReady at any other zoom reports a change from 0 to every
     * holder.
     */
    private var zoomLevel = 0

    internal var selectedHolder: BaseMarker? = null
        private set

    fun containsHolder(holder: BaseMarker): Boolean = markersByKey.containsKey(holder.key)

    @Synchronized
    fun addHolder(holder: BaseMarker): Marker {
        // A duplicate key returns the marker already on the map instead of adding a second one.
        val existingMarker = markersByKey[holder.key]
        if (existingMarker != null) {
            return existingMarker
        }

        val options = holder.options
        val clusterMarker = map.addMarker(options)
        markersByKey[holder.key] = clusterMarker
        holdersByMarker[clusterMarker] = holder
        holder.attach(clusterMarker, context)

        // When a holder is re-added after removal and isSameMarker matches the still-remembered
        // selection, the new instance takes over the highlight.
        selectedHolder?.let {
            if (holder.isSameMarker(it)) {
                setSelectedHolder(holder)
            }
        }

        return clusterMarker
    }

    /**
     * A marker with no registered holder leaves the selection unchanged.
     */
    fun selectMarker(marker: Marker) =
            holdersByMarker[marker]?.let { setSelectedHolder(it) } ?: Unit

    @Synchronized
    fun removeMarker(marker: Marker) {
        marker.remove()
        // The key entry is dropped only when a holder was found for this marker.
        val holder = holdersByMarker.remove(marker)
        holder?.let {
            it.detach()
            markersByKey.remove(it.key)
        }
    }

    @Synchronized
    fun removeHolder(holder: BaseMarker) {
        holder.marker?.let { removeMarker(it) }
    }

    fun setSelectedHolder(holder: BaseMarker) {
        // The old holder is reset before the switch; passing the current holder resets it and then
        // shows it again.
        selectedHolder?.onCreate(map, mapView, context)
        selectedHolder = holder
        holder.onMapVisible(map, mapView, context)
    }

    /** Puts the selected marker back to its plain look; no marker is selected after. */
    fun clearSelection() {
        selectedHolder?.onCreate(map, mapView, context)
        selectedHolder = null
    }

    @Synchronized
    fun clear() {
        // Markers leave the map and holders detach before both indexes empty; the selection is
        // dropped without an onCreate reset.
        holdersByMarker.forEach { (marker, _) -> marker.remove() }
        holdersByMarker.forEach { (_, holder) -> holder.detach() }
        holdersByMarker.clear()
        markersByKey.clear()
        selectedHolder = null
    }

    fun removeOffscreenHolders() {
        val projection = map.projection
        val bounds = projection.visibleRegion.latLngBounds
        // Holders are gathered first and removed in a second pass, because removeHolder changes
        // holdersByMarker.
        val holdersToRemove = mutableListOf<BaseMarker>()
        holdersByMarker.forEach {
            if (!bounds.contains(it.value.position)) {
                holdersToRemove.add(it.value)
            }
        }

        holdersToRemove.forEach {
            removeHolder(it)
        }
    }

    /// region MapCallbacks

    override fun onMapReady(map: GoogleMap) {
        val currentZoom = zoomLevel(map)
        if (zoomLevel != currentZoom) {
            // Each holder receives the old level, then the new one.
            holdersByMarker.forEach { entry -> entry.value.onZoomChanged(zoomLevel, currentZoom, map) }
        }

        zoomLevel = currentZoom
    }

    /// Unused callbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onDetach() {
    }

    override fun onHidden() {
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onMapLongClick(map: GoogleMap, location: LatLng) {
    }

    override fun onShown() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onCreate() {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

    override fun onAttach(context: Context) {
    }

    /**
     * These map events leave markers and selection untouched.
     */
    override fun onMapLoaded(map: GoogleMap) = Unit

    override fun onMapLayersReady(map: GoogleMap, layerManager: MapLayerController, mapService: MapService) = Unit

    override fun onMapDestroy(map: GoogleMap) = Unit
    /// endregion
}
