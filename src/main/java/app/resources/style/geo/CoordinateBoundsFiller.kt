package app.resources.style.geo

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.json.JSONArray

/**
 * Walks a GeoJSON `coordinates` array (a position, or arrays of them nested to any depth, as in
 * Polygon and MultiPolygon) and includes every [longitude, latitude] position in the bounds builder.
 */
class CoordinateBoundsFiller(private val builder: LatLngBounds.Builder) {

    fun fill(coordinates: JSONArray) {
        if (coordinates.length() == 0) return
        if (coordinates.get(0) is JSONArray) {
            for (i in 0 until coordinates.length()) fill(coordinates.getJSONArray(i))
        } else {
            builder.include(LatLng(coordinates.getDouble(1), coordinates.getDouble(0)))
        }
    }
}
