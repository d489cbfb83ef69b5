/*
 * Turns an optional options map into a tile load for the stored zoom and bounds, using the place
 * ID of the marker selected at that moment.
 */
package app.map.tiles

import android.content.Context
import app.ui.text.Optional
import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.functions.Consumer

class MapDataResultConsumer(
        private val owner: MapTileController, private val zoom: Int,
        private val bounds: LatLngBounds, private val context: Context
        ) : Consumer<Optional<*>> {
        override fun accept(optional: Optional<*>) {
            // A null value becomes an empty map below, but a non-null value that is not a HashMap
            // makes this cast throw.
            val options = optional.value as HashMap<String, Any>?
            val selectedMarker = owner.selectedMarker
            // With no selected marker or no place ID, an empty string goes in as the place ID.
            owner.loadTiles(zoom, bounds, options ?: HashMap(), selectedMarker?.placeId ?: "", context)
        }
    }
