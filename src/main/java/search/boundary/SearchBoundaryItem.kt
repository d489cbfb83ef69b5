/*
 * Holds a search boundary's place text, optional id, GeoJSON and coordinate, and lazily builds a
 * geometry map from the GeoJSON. The lazy property reads Polygon or MultiPolygon coordinates with
 * Jackson and counts their positions. Shapes with at most 500 positions pass through unchanged.
 * Larger ones go through simplify and come back as a MultiPolygon. A parse failure or any other
 * geometry type yields null.
 */
package search.boundary

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import org.json.JSONObject
import timber.log.Timber

data class SearchBoundaryItem(
    val placeString: String,
    val placeId: String?,
    val geoJson: JSONObject,
    val coordinate: LatLng
) {
    val simplifiedGeoJson: HashMap<String, Any?>? by lazy {
        // Accepts either a feature with a geometry member or a bare geometry object.
        val geometry = geoJson.optJSONObject("geometry") ?: geoJson
        val coordinates = geometry.optJSONArray("coordinates") ?: return@lazy null
        val mapper: ObjectMapper = ObjectMapper()
        val polygons: List<List<List<List<Double>>>> = try {
            // A Polygon is wrapped in a one-element list, so both types share the nesting of
            // polygons, rings and positions.
            when (geometry.optString("type")) {
                "Polygon" -> listOf(
                    mapper.readValue<List<List<List<Double>>>>(
                        coordinates.toString()
                    )
                )
                "MultiPolygon" ->
                    mapper.readValue<List<List<List<List<Double>>>>>(
                        coordinates.toString()
                    )
                else -> return@lazy null
            }
        } catch (e: Throwable) {
            Timber.e(e)
            return@lazy null
        }
        val pointCount = polygons.countPoints()

        if (pointCount <= 500)
            // Small shapes keep their own type and the raw JSONArray, not the parsed lists.
            return@lazy hashMapOf("type" to geometry.getString("type"), "coordinates" to coordinates)

        return@lazy hashMapOf(
            "type" to "MultiPolygon",
            "coordinates" to simplify(polygons, pointCount)
        )
    }

    // Each pass simplifies the original rings again with a doubled tolerance,
    // until fewer than 500 points remain, the count grows, or 10 passes are done.
    private fun simplify(
        polygons: List<List<List<List<Double>>>>,
        pointCount: Int
    ): List<List<List<List<Double>>>> {
        var result = polygons
        var currentCount = pointCount
        // PolyUtil.simplify reads tolerance in meters, so the passes use 10, 20, 40 and so on.
        var tolerance = 10.0
        var iterations = 0
        while (currentCount >= 500 && iterations < 10) {
            val simplifiedPolygons = polygons.map { polygon ->
                polygon.map { ring ->
                    // GeoJSON positions are [longitude, latitude].
                    val points = ring.map { LatLng(it[1], it[0]) }
                    try {
                        // A closed ring needs at least four positions, so a shorter result keeps
                        // the original ring.
                        val simplified: List<LatLng> = PolyUtil.simplify(points, tolerance)
                        (if (simplified.size >= 4) simplified else points)
                            .map { listOf(it.longitude, it.latitude) }
                            .toList()
                    } catch (e: Throwable) {
                        Timber.e(e)
                        ring
                    }
                }
            }
            val simplifiedCount = simplifiedPolygons.countPoints()
            // A pass that raises the count is dropped, so result holds the last pass that did not
            // grow.
            if (simplifiedCount > currentCount) break
            tolerance *= 2
            iterations++
            currentCount = simplifiedCount
            result = simplifiedPolygons
        }
        Timber.d("Simplified geometry from $pointCount to $currentCount points, after $iterations iterations, with tolerance at $tolerance.")
        return result
    }

    /**
     * For example, rings of 5 and 4 positions count as 9.
     */
    fun List<List<List<List<Double>>>>.countPoints(): Int = this.flatten().sumOf { it.size }
}
