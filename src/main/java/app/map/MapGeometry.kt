package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Small map helpers that R8 had merged into `c.e.a.a.d.o.s`.
 */

/** [value] rounded half up to [places] decimals: `s.U0(x, 5)`. */
fun roundToPlaces(value: Double, places: Int): Double {
    val factor = 10.0.pow(places)
    return (value * factor).roundToLong() / factor
}

/** The angle in radians between two points, seen from the centre of the earth (haversine): `s.K(from, to)`. */
fun angleBetween(from: LatLng, to: LatLng): Double {
    val fromLat = Math.toRadians(from.latitude)
    val toLat = Math.toRadians(to.latitude)
    val dLat = toLat - fromLat
    val dLng = Math.toRadians(to.longitude - from.longitude)
    val h = sin(dLat / 2).pow(2) + cos(fromLat) * cos(toLat) * sin(dLng / 2).pow(2)
    return 2 * asin(sqrt(h.coerceIn(0.0, 1.0)))
}

/** The map camera's zoom level, as a whole level: `s.W(map)`. */
fun zoomLevel(map: GoogleMap): Int = map.cameraPosition.zoom.toInt()
