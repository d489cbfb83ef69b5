// Stand-in for the app maker's servers (a test helper, not part of the app): the tiles proxy, Mapbox vector tiles
// (encoded with the app's own Wire Tile class) of parcels, block groups, schools and MLS coverage, and their stats.
package standin

import com.veldavan.protobuf.Tile
import kotlin.math.roundToInt

class Tiles(private val data: DataSet, private val homes: Homes) {

    val extent = 4096

    private fun Json.bounds(key: String = "bounds"): Bounds {
        @Suppress("UNCHECKED_CAST") val b = (this[key] as List<Number>).map { it.toDouble() }
        return Bounds(b[0], b[1], b[2], b[3])
    }

    private fun boxRing(b: Bounds) = listOf(listOf(b.west, b.south), listOf(b.east, b.south), listOf(b.east, b.north), listOf(b.west, b.north))

    /** The heat-map values of a block group, from its homes (prices, $/sqft), its forecast and its crime. */
    fun blockGroupValues(group: Json): Map<String, Any> {
        val inside = homes.blockGroupHomes(group)
        val crime = group.obj("crime")!!
        val values = mutableMapOf<String, Any>(
            "geoid" to group.str("id")!!, "price_pctchg_1_yr_fc" to group.num("forecast")!! * 100,
            "all_crime_county_percentile" to crime.int("all")!!.toLong(), "violent_crime_county_percentile" to crime.int("violent")!!.toLong(),
            "property_crime_county_percentile" to crime.int("property")!!.toLong())
        if (inside.isNotEmpty()) {
            values["avg_price"] = inside.map { it.num("value")!! }.average().roundToInt().toLong()
            values["avg_price_per_sqft"] = inside.map { it.num("value")!! / it.num("sqft")!! }.average()
        }
        return values
    }

    /** `{layer}/{z}/{x}/{y}.mvt`: the features of the layer that reach into the tile. */
    fun tile(groups: List<String>): StandInServer.Answer {
        val (layerName, z, x, y) = groups
        val zoom = z.toInt(); val tx = x.toInt(); val ty = y.toInt()
        val bounds = Bounds.ofTile(tx, ty, zoom)
        val layer = LayerBuilder(layerName, tx, ty, zoom)
        when (layerName) {
            "simple_parcels" -> data.homes.forEach { home ->
                @Suppress("UNCHECKED_CAST") val geometry = home["parcel"] as Map<String, Any?>
                if (Bounds.ofGeometry(geometry).intersects(bounds)) {
                    @Suppress("UNCHECKED_CAST") val ring = (geometry["coordinates"] as List<List<List<Number>>>)[0].map { p -> p.map { it.toDouble() } }
                    layer.polygon(home.int("id")!!.toLong(), ring.dropLast(1), mapOf("address_id" to home.int("id")!!.toLong()))
                }
            }
            "consumer_block_groups", "consumer_blocks" -> data.list("blockGroups").forEachIndexed { i, group ->
                if (group.bounds().intersects(bounds)) layer.polygon(i + 1L, boxRing(group.bounds()), blockGroupValues(group))
            }
            "schools" -> data.list("schools").forEachIndexed { i, school ->
                if ((school.lat to school.lng) in bounds) layer.point(i + 1L, school.lat, school.lng, mapOf(
                    "uid" to school.str("id")!!, "kind" to "school", "name" to school.str("name")!!, "lat" to school.lat, "lon" to school.lng,
                    "rank" to school.num("score")!!, "level" to when ((school["levels"] as List<*>).first()) {
                        "elementary" -> "P"; "middle" -> "M"; else -> "H" }))
            }
            "consumer_mls_coverage" -> {
                val mls = data.area.obj("mls")!!
                val covered = mls.bounds("coverage")
                if (covered.intersects(bounds)) layer.polygon(1, boxRing(covered), mapOf("mls_coverage" to 30L, "county_id" to "06097"))
            }
            else -> return StandInServer.Answer(404, mapOf("message" to "No layer $layerName"))
        }
        val tile = Tile.Builder().layers(listOf(layer.build())).build()
        return StandInServer.Answer(200, Tile.ADAPTER.encode(tile), "application/x-protobuf")
    }

    /** `{layer}/{z}/{minX}-{maxX}/{minY}-{maxY}/stats`: count, range, mean and quintile bins of each value. */
    fun stats(groups: List<String>): StandInServer.Answer {
        val zoom = groups[1].toInt()
        val (minX, maxX, minY, maxY) = groups.drop(2).map { it.toInt() }
        val nw = Bounds.ofTile(minX, minY, zoom); val se = Bounds.ofTile(maxX, maxY, zoom)
        val area = Bounds(se.south, nw.west, nw.north, se.east)
        val values = data.list("blockGroups").filter { it.bounds().intersects(area) }.map(::blockGroupValues)
        val keys = listOf("price_pctchg_1_yr_fc", "avg_price_per_sqft", "avg_price", "all_crime_county_percentile",
            "violent_crime_county_percentile", "property_crime_county_percentile")
        return StandInServer.Answer(200, mapOf("property_stats" to keys.associateWith { key ->
            val numbers = values.mapNotNull { (it[key] as? Number)?.toDouble() }.sorted()
            if (numbers.isEmpty()) mapOf("count" to 0, "min" to 0.0, "max" to 0.0, "mean" to 0.0, "bins" to emptyList<Double>())
            else mapOf("count" to numbers.size, "min" to numbers.first(), "max" to numbers.last(), "mean" to numbers.average(),
                "bins" to (0..5).map { q -> numbers.first() + (numbers.last() - numbers.first()) * q / 5 })
        }))
    }

    /** One layer of a vector tile: keys and values shared, geometry as MVT commands in tile units. */
    private inner class LayerBuilder(val name: String, val x: Int, val y: Int, val zoom: Int) {
        private val keys = mutableListOf<String>()
        private val values = mutableListOf<Tile.Value>()
        private val features = mutableListOf<Tile.Feature>()

        private fun zigzag(n: Int) = (n shl 1) xor (n shr 31)
        private fun command(id: Int, count: Int) = (id and 7) or (count shl 3)

        private fun tags(properties: Map<String, Any>) = properties.flatMap { (key, value) ->
            val k = keys.indexOf(key).takeIf { it >= 0 } ?: keys.size.also { keys += key }
            val v = when (value) {
                is String -> Tile.Value.Builder().string_value(value)
                is Long -> Tile.Value.Builder().int_value(value)
                is Int -> Tile.Value.Builder().int_value(value.toLong())
                is Double -> Tile.Value.Builder().double_value(value)
                is Boolean -> Tile.Value.Builder().bool_value(value)
                else -> Tile.Value.Builder().string_value(value.toString())
            }.build()
            val vi = values.indexOf(v).takeIf { it >= 0 } ?: values.size.also { values += v }
            listOf(k, vi)
        }

        /** A polygon from its ring (lng, lat; not closed): MoveTo, LineTo the rest, ClosePath. */
        fun polygon(id: Long, ring: List<List<Double>>, properties: Map<String, Any>) {
            val points = ring.map { tilePixel(it[1], it[0], x, y, zoom, extent) }
            val geometry = mutableListOf(command(1, 1))
            var cx = 0; var cy = 0
            points.forEachIndexed { i, (px, py) ->
                if (i == 1) geometry += command(2, points.size - 1)
                geometry += zigzag(px - cx); geometry += zigzag(py - cy)
                cx = px; cy = py
            }
            geometry += command(7, 1)
            features += Tile.Feature.Builder().id(id).type(Tile.GeomType.POLYGON).geometry(geometry).tags(tags(properties)).build()
        }

        fun point(id: Long, lat: Double, lng: Double, properties: Map<String, Any>) {
            val (px, py) = tilePixel(lat, lng, x, y, zoom, extent)
            features += Tile.Feature.Builder().id(id).type(Tile.GeomType.POINT)
                .geometry(listOf(command(1, 1), zigzag(px), zigzag(py))).tags(tags(properties)).build()
        }

        fun build(): Tile.Layer = Tile.Layer.Builder().version(2).name(name).extent(extent)
            .keys(keys).values(values).features(features).build()
    }
}
