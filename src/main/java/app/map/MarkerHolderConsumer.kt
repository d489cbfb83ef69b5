package app.map

import app.map.marker.BaseMarker
import app.ui.text.Optional

class MarkerHolderConsumer<T>(
        private val owner: SearchMapFragment) : s0.a.e0.f<T> {

    override fun accept(t: T) {
        val mkrs = t as Optional<*>?
        val markerManager = owner.mapMarkerManager ?: return

        owner.mapMarkers?.let {
            markerManager.removeHolder(it)
        }
        owner.mapMarkers = null

        mkrs?.let {
            val marker = it.value as BaseMarker? ?: return

            if (!markerManager.containsHolder(marker)) {
                owner.mapMarkers = marker
            }

            val holder = markerManager.addHolder(marker)
            owner.centerOnProperty(holder)
            markerManager.selectMarker(holder)
        }

    }
}
