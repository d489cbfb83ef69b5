/*
 * Reads the selected marker's simplified GeoJSON at call time and wraps it in Optional. The
 * wrapped value is null when no marker is selected.
 */
package app.map.tiles

import app.ui.text.Optional
import java.util.concurrent.Callable

class MapDataResultCallable(private val owner: MapTileController) : Callable<Optional<*>> {
    override fun call(): Optional<*> {
        return Optional(owner.selectedMarker?.simplifiedGeoJson)
    }
}
