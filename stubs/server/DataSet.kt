// Stand-in for the app maker's servers (a test helper, not part of the app): the data set and the geometry over it.
package standin

import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.tan

@Suppress("UNCHECKED_CAST")
typealias Json = Map<String, Any?>

/** The JSON files of data/ (on the test classpath under standin/), read once. */
class DataSet(
    val homes: List<Json>,
    val places: List<Json>,
    val area: Json
) {
    /** The server's own address once it runs: the photos' URLs point at it (see [StandInServer.start]). */
    var serverUrl: String = "http://localhost/"

    fun home(id: Long) = homes.firstOrNull { (it["id"] as Number).toLong() == id }
    fun homeBySlug(slug: String) = homes.firstOrNull { it["slug"] == slug }

    @Suppress("UNCHECKED_CAST")
    fun list(key: String) = area[key] as List<Json>

    companion object {
        private val mapper = ObjectMapper()

        @Suppress("UNCHECKED_CAST")
        private fun read(name: String): Json {
            val stream = DataSet::class.java.classLoader.getResourceAsStream("standin/$name")
                ?: java.io.File("stubs/server/data/$name").inputStream()
            return stream.use { mapper.readValue(it, Map::class.java) as Json }
        }

        @Suppress("UNCHECKED_CAST")
        fun load() = DataSet(
            read("homes.json")["homes"] as List<Json>,
            read("places.json")["places"] as List<Json>,
            read("area.json")
        )
    }
}

val Json.lat get() = (this["lat"] as Number).toDouble()
val Json.lng get() = (this["lng"] as Number).toDouble()
fun Json.int(key: String) = (this[key] as? Number)?.toInt()
fun Json.num(key: String) = (this[key] as? Number)?.toDouble()
fun Json.str(key: String) = this[key] as? String
@Suppress("UNCHECKED_CAST")
fun Json.obj(key: String) = this[key] as? Json
@Suppress("UNCHECKED_CAST")
fun Json.objs(key: String) = (this[key] as? List<Json>) ?: emptyList()

/** Great-circle distance in metres. */
fun distanceMetres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2).let { it * it } +
        cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
    return 6_371_000 * 2 * Math.atan2(sqrt(a), sqrt(1 - a))
}

/** A latitude/longitude box. */
data class Bounds(val south: Double, val west: Double, val north: Double, val east: Double) {
    operator fun contains(point: Pair<Double, Double>) =
        point.first in south..north && point.second in west..east

    fun contains(home: Json) = (home.lat to home.lng) in this
    fun intersects(o: Bounds) = o.south <= north && o.north >= south && o.west <= east && o.east >= west

    companion object {
        /** The bounds of a Web-Mercator tile (the slippy-map scheme Google Maps and Mapbox use). */
        fun ofTile(x: Int, y: Int, zoom: Int): Bounds {
            val n = (1 shl zoom).toDouble()
            fun lat(row: Double) = Math.toDegrees(atan(Math.sinh(PI * (1 - 2 * row / n))))
            return Bounds(lat(y + 1.0), x / n * 360 - 180, lat(y.toDouble()), (x + 1) / n * 360 - 180)
        }

        /** The bounds of a GeoJSON polygon or multipolygon. */
        @Suppress("UNCHECKED_CAST")
        fun ofGeometry(geometry: Map<*, *>): Bounds {
            val points = mutableListOf<List<Number>>()
            fun walk(node: Any?) {
                if (node is List<*> && node.firstOrNull() is Number) points += node as List<Number> else if (node is List<*>) node.forEach { walk(it) }
            }
            walk(geometry["coordinates"])
            return Bounds(points.minOf { it[1].toDouble() }, points.minOf { it[0].toDouble() },
                points.maxOf { it[1].toDouble() }, points.maxOf { it[0].toDouble() })
        }
    }
}

/** Web-Mercator: a point's position in a tile of [extent] units (for vector tiles). */
fun tilePixel(lat: Double, lng: Double, x: Int, y: Int, zoom: Int, extent: Int): Pair<Int, Int> {
    val n = (1 shl zoom).toDouble()
    val worldX = (lng + 180) / 360 * n
    val worldY = (1 - ln(tan(Math.toRadians(lat)) + 1 / cos(Math.toRadians(lat))) / PI) / 2 * n
    return Math.round((worldX - x) * extent).toInt() to Math.round((worldY - y) * extent).toInt()
}

fun tileOf(lat: Double, lng: Double, zoom: Int): Pair<Int, Int> {
    val n = (1 shl zoom).toDouble()
    val y = (1 - ln(tan(Math.toRadians(lat)) + 1 / cos(Math.toRadians(lat))) / PI) / 2 * n
    return ((lng + 180) / 360 * n).toInt() to y.toInt()
}
