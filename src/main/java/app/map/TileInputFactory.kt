package app.map

import com.google.android.gms.maps.model.LatLngBounds
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput

/** The map tiles (Web Mercator x/y at a zoom) that cover a visible region */
object TileInputFactory {

    /** Every tile at [zoom] touched by [bounds]; a region across the antimeridian wraps round */
    fun createTileInputs(zoom: Int, bounds: LatLngBounds): List<TileInput> = TileUtils.tilesInBounds(zoom, bounds)
}
