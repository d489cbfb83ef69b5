package app.map

import app.scale.TileKey
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.tan

/**
 * Web Mercator (slippy map) tile arithmetic: which x/y tile of a zoom level holds a point, and
 * which tiles a visible region covers.
 */
object TileUtils {

    /** The tile of [zoom] that holds [latLng]. */
    fun tileFor(zoom: Int, latLng: LatLng): TileInput {
        val tileCount = 1 shl zoom
        val latRad = Math.toRadians(latLng.latitude)
        val x = floor((latLng.longitude + 180.0) / 360.0 * tileCount).toInt()
        val y = floor((1.0 - ln(tan(latRad) + 1.0 / cos(latRad)) / PI) / 2.0 * tileCount).toInt()
        return TileInput(x.coerceIn(0, tileCount - 1), y.coerceIn(0, tileCount - 1), zoom)
    }

    /** Every tile of [zoom] that [bounds] touches, row by row from the north-west corner. */
    fun tilesInBounds(zoom: Int, bounds: LatLngBounds): List<TileInput> {
        val northWest = tileFor(zoom, LatLng(bounds.northeast.latitude, bounds.southwest.longitude))
        val southEast = tileFor(zoom, LatLng(bounds.southwest.latitude, bounds.northeast.longitude))
        val tileCount = 1 shl zoom
        // a region across the antimeridian wraps round to the first column
        val columns = if (northWest.x <= southEast.x) (northWest.x..southEast.x).toList()
        else (northWest.x until tileCount) + (0..southEast.x)
        return (northWest.y..southEast.y).flatMap { y -> columns.map { x -> TileInput(x, y, zoom) } }
    }
}

/** The key of the tile of [zoom] that holds this point. */
fun LatLng.toTileKey(zoom: Int): TileKey = TileUtils.tileFor(zoom, this).let { TileKey(it.x, it.y, it.zoom) }
