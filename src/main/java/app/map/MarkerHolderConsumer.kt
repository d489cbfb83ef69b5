/*
 * Moves the map selection to the marker carried in an Optional. It adds that marker to the
 * manager, centres on it and selects it.
 */
package app.map

import app.map.marker.BaseMarker
import app.ui.text.Optional
import io.reactivex.functions.Consumer

class MarkerHolderConsumer<T>(
        private val owner: SearchMapFragment) : Consumer<T> {

    override fun accept(t: T) {
        val mkrs = t as Optional<*>?
        val markerManager = owner.mapMarkerManager ?: return

        // The old selection is removed even when the new Optional is null or empty, so an empty
        // value just clears the selection.
        owner.selectedMarker?.let {
            markerManager.removeHolder(it)
        }
        owner.selectedMarker = null

        mkrs?.let {
            val marker = it.value as BaseMarker? ?: return

            // Only markers the manager did not already hold are remembered, so the next update
            // removes those but leaves existing markers in place.
            if (!markerManager.containsHolder(marker)) {
                owner.selectedMarker = marker
            }

            val holder = markerManager.addHolder(marker)
            owner.centerOnMarker(holder)
            markerManager.selectMarker(holder)
        }

    }
}
