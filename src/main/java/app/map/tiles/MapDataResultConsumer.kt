package app.map.tiles

import android.content.Context
import app.ui.text.Optional
import com.google.android.gms.maps.model.LatLngBounds
import s0.a.e0.f

class MapDataResultConsumer(
        private val owner: MapTileController, private val zoom: Int,
        private val bounds: LatLngBounds, private val context: Context
        ) : f<Optional<*>> {
        override fun accept(optional: Optional<*>) {
            val options = optional.value as HashMap<String, Any>?
            val selectedMarker = owner.selectedMarker
            owner.loadTiles(zoom, bounds, options, selectedMarker?.placeId, context)
        }
    }
