package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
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

/**
 * Whether two bounds share any area: their latitude spans overlap and so do their longitude spans
 * (a span that crosses the 180th meridian is taken as two).
 */
fun LatLngBounds.intersectsWith(other: LatLngBounds): Boolean {
    if (southwest.latitude > other.northeast.latitude || other.southwest.latitude > northeast.latitude) {
        return false
    }
    return longitudeSpans().any { span -> other.longitudeSpans().any { it.start <= span.endInclusive && span.start <= it.endInclusive } }
}

private fun LatLngBounds.longitudeSpans(): List<ClosedFloatingPointRange<Double>> =
    if (southwest.longitude <= northeast.longitude) listOf(southwest.longitude..northeast.longitude)
    else listOf(southwest.longitude..180.0, -180.0..northeast.longitude)
