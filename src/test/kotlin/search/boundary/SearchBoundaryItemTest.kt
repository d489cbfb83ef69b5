/*
 * Checks under Robolectric how SearchBoundaryItem reduces a boundary's GeoJSON. A 20-point ring
 * comes back as a Polygon holding the very same coordinates object. A 2000-point ring comes back
 * as a MultiPolygon with 4 to 499 points in all.
 */
package search.boundary

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchBoundaryItemTest {

    // A closed ring of `points` positions ([lng, lat]) around a centre, about 11 km across.
    private fun polygon(points: Int): JSONObject {
        val ring = JSONArray()
        // The range 0..points is inclusive, so the ring gets points + 1 positions, and i % points
        // brings the last angle back to 0, closing the ring on its first position (20 gives 21).
        for (i in 0..points) {
            val angle = 2 * Math.PI * (i % points) / points
            ring.put(JSONArray(listOf(-122.4 + 0.1 * cos(angle), 37.7 + 0.1 * sin(angle))))
        }
        return JSONObject().put("type", "Polygon").put("coordinates", JSONArray().put(ring))
    }

    private fun item(geometry: JSONObject) = SearchBoundaryItem("Somewhere", "p1", geometry, LatLng(37.7, -122.4))

    @Test
    fun smallBoundaryIsKeptAndLargeBoundaryIsSimplified() {
        val small = polygon(20)
        val kept = item(small).simplifiedGeoJson!!
        assertEquals("Polygon", kept["type"])
        assertSame(small.getJSONArray("coordinates"), kept["coordinates"])

        val simplified = item(polygon(2000)).simplifiedGeoJson!!
        assertEquals("MultiPolygon", simplified["type"])
        @Suppress("UNCHECKED_CAST")
        val points = (simplified["coordinates"] as List<List<List<List<Double>>>>).flatten().sumOf { it.size }
        assertTrue("$points points", points in 4 until 500)
    }
}
