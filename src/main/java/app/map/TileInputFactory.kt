package app.map

import com.google.android.gms.maps.model.LatLngBounds
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.tan

/** The map tiles (Web Mercator x/y at a zoom) that cover a visible region */
object TileInputFactory {

    private const val MAX_LATITUDE = 85.05112878

    fun tileX(longitude: Double, zoom: Int): Int {
        val count = 1 shl zoom
        return floor((longitude + 180.0) / 360.0 * count).toInt().coerceIn(0, count - 1)
    }

    fun tileY(latitude: Double, zoom: Int): Int {
        val count = 1 shl zoom
        val lat = latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE) * PI / 180.0
        val y = (1.0 - ln(tan(lat) + 1.0 / kotlin.math.cos(lat)) / PI) / 2.0 * count
        return floor(y).toInt().coerceIn(0, count - 1)
    }

    /** Every tile at [zoom] touched by [bounds]; a region across the antimeridian wraps round */
    fun createTileInputs(zoom: Int, bounds: LatLngBounds): List<TileInput> {
        val count = 1 shl zoom
        val west = tileX(bounds.southwest.longitude, zoom)
        val east = tileX(bounds.northeast.longitude, zoom)
        val north = tileY(bounds.northeast.latitude, zoom)
        val south = tileY(bounds.southwest.latitude, zoom)
        val xs = if (west <= east) (west..east).toList() else (west until count).toList() + (0..east).toList()
        return (north..south).flatMap { y -> xs.map { x -> TileInput(x, y, zoom) } }
    }
}
