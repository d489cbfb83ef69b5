// Stand-in for the app maker's servers (a test helper, not part of the app): place search and lookup, reverse
// geocoding, businesses near a home, and point-in-polygon over the data set's boundaries.
package standin

import kotlin.math.roundToInt

class Places(private val data: DataSet) {

    /** Places whose name holds the term (cities only when asked for CITIES), then the homes whose address does; the outside
     *  place search (the commute's) finds the businesses whose name and the homes whose address holds it. */
    fun search(input: Json): Json {
        val term = input.str("term")!!.trim().lowercase()
        val citiesOnly = input["placeType"] == "CITIES"
        val places = data.places
            .filter { term.isNotEmpty() && (it.str("name")!!.lowercase().contains(term) || "${it["name"]}, ${it["secondary"]}".lowercase().contains(term)) }
            .filter { !citiesOnly || it["type"] == "city" }
            .sortedBy { if (it.str("name")!!.lowercase().startsWith(term)) 0 else 1 }
            .map { mapOf("description" to "${it["name"]}, ${it["secondary"]}", "placeId" to it["id"], "placeType" to it["type"],
                "mainText" to it["name"], "secondaryText" to it["secondary"]) }
        val homes = Homes(data)
        val addresses = if (citiesOnly) emptyList() else data.homes
            .filter { term.isNotEmpty() && (homes.address(it)["fullAddress"] as String).lowercase().contains(term) }
            .map { home ->
                val full = homes.address(home)["fullAddress"] as String
                mapOf("id" to home["id"].toString(), "fields" to mapOf("buildingId" to null, "count" to 1, "fullLine" to full,
                    "hasAvm" to "true", "isUnit" to (home["unit"] != null).toString(), "latitudeLongitude" to "${home.lat},${home.lng}",
                    "partialLine" to full.substringBefore(","), "slug" to home["slug"], "zip" to home["zip"]))
            }
        val external = data.list("businesses").filter { term.isNotEmpty() && it.str("name")!!.lowercase().contains(term) }.map {
            mapOf("description" to "${it["name"]}, ${it["street"]}, Fernvale, CA", "streetAddress" to it["street"], "city" to "Fernvale",
                "state" to "CA", "zipcode" to null, "relevance" to 100, "coordinates" to mapOf("latitude" to it.lat, "longitude" to it.lng))
        }
        val externalHomes = if (citiesOnly) emptyList() else data.homes
            .filter { term.isNotEmpty() && (homes.address(it)["fullAddress"] as String).lowercase().contains(term) }.map {
            mapOf("description" to homes.address(it)["fullAddress"], "streetAddress" to it["street"], "city" to it["city"],
                "state" to it["state"], "zipcode" to it["zip"], "relevance" to 100, "coordinates" to mapOf("latitude" to it.lat, "longitude" to it.lng))
        }
        return mapOf("sessiontoken" to input["sessiontoken"], "places" to places, "addresses" to addresses, "externalAddresses" to external + externalHomes)
    }

    fun lookup(input: Json): Json? {
        val place = data.places.firstOrNull { it["id"] == input["placeId"] } ?: return null
        val bounds = Bounds.ofGeometry(place.obj("boundary")!!)
        return mapOf("sessiontoken" to input["sessiontoken"], "place" to mapOf(
            "formattedAddress" to "${place["name"]}, ${place["secondary"]}", "name" to place["name"], "placeId" to place["id"],
            "location" to mapOf("latitude" to (bounds.south + bounds.north) / 2, "longitude" to (bounds.west + bounds.east) / 2),
            "viewport" to mapOf("northeastLatitude" to bounds.north, "northeastLongitude" to bounds.east,
                "southwestLatitude" to bounds.south, "southwestLongitude" to bounds.west),
            "mlscoverage" to place["mlsCoverage"], "shape" to place["boundary"]))
    }

    /** The places around a point, smallest first, as a geocoder names them. */
    fun reverseGeocode(input: Json): Json {
        val lat = input.num("latitude")!!; val lng = input.num("longitude")!!
        val types = mapOf("neighborhood" to "neighborhood", "zip" to "postal_code", "city" to "locality")
        val around = data.places.filter { Polygons.contains(it.obj("boundary")!!, lat, lng) }
            .sortedBy { listOf("neighborhood", "zip", "city").indexOf(it["type"]) }
            .map { mapOf("formattedAddress" to "${it["name"]}, ${it["secondary"]}", "types" to listOf(types[it["type"]], "political")) }
        val wider = if (around.isEmpty()) emptyList() else listOf(
            mapOf("formattedAddress" to "${data.area["county"]} County, ${data.area["state"]}, USA", "types" to listOf("administrative_area_level_2", "political")),
            mapOf("formattedAddress" to "${data.area["state"]}, USA", "types" to listOf("administrative_area_level_1", "political")))
        return mapOf("results" to around + wider)
    }
}

class Businesses(private val data: DataSet) {

    private fun near(lat: Double, lng: Double, radius: Double) = data.list("businesses")
        .map { it to distanceMetres(lat, lng, it.lat, it.lng) }.filter { it.second <= radius }.sortedBy { it.second }

    /** Businesses within the radius, nearest first, by category. */
    fun search(input: Json): Json {
        val found = near(input.num("latitude")!!, input.num("longitude")!!, input.num("radius") ?: 16093.0)
            .let { list -> if (input["sortBy"] == "rating") list.sortedByDescending { it.first.num("rating") } else list }
            .take(input.int("limit") ?: 50)
        fun category(name: String) = found.filter { it.first["category"] == name }.map { (b, metres) ->
            mapOf("id" to b["id"], "alias" to b.str("name")!!.lowercase().replace(' ', '-'), "name" to b["name"],
                "categories" to listOf(mapOf("alias" to b["category"], "title" to b["title"])), "parentCategory" to b["category"],
                "coordinates" to mapOf("latitude" to b.lat, "longitude" to b.lng), "distance" to metres.toFloat(),
                "imageURL" to null, "price" to b["price"], "rating" to b.num("rating")!!.toFloat(), "reviewCount" to b.int("reviews")!!.toLong(),
                "url" to "https://biz.fernvale.example/${b["id"]}",
                "location" to mapOf("address1" to b["street"], "address2" to null, "address3" to null, "city" to "Fernvale",
                    "country" to "US", "state" to "CA", "zipCode" to null))
        }
        return mapOf("results" to listOf("arts", "bars", "cafes", "grocery", "parks", "restaurants").associateWith { category(it) })
    }

    /** A sentence on what is within a mile of the home. */
    fun summary(home: Json): String {
        val found = near(home.lat, home.lng, 1609.34)
        if (found.isEmpty()) return "No businesses within a mile."
        val counts = found.groupBy { it.first.str("category")!! }.map { (c, list) -> "${list.size} $c" }
        val nearest = found.first()
        return "${counts.joinToString(", ")} within a mile; the nearest, ${nearest.first["name"]}, is " +
            "${(nearest.second / 1609.34 * 100).roundToInt() / 100.0} miles away."
    }
}

object Polygons {
    /** Whether a GeoJSON Polygon or MultiPolygon holds the point (even-odd rule over each outer ring). */
    @Suppress("UNCHECKED_CAST")
    fun contains(geometry: Map<*, *>, lat: Double, lng: Double): Boolean {
        val coordinates = geometry["coordinates"] as List<Any?>
        val polygons = if (geometry["type"] == "MultiPolygon") coordinates as List<List<List<List<Number>>>>
        else listOf(coordinates as List<List<List<Number>>>)
        return polygons.any { rings ->
            rings.count { ring -> inRing(ring, lat, lng) } % 2 == 1
        }
    }

    private fun inRing(ring: List<List<Number>>, lat: Double, lng: Double): Boolean {
        var inside = false
        var j = ring.size - 1
        for (i in ring.indices) {
            val xi = ring[i][0].toDouble(); val yi = ring[i][1].toDouble()
            val xj = ring[j][0].toDouble(); val yj = ring[j][1].toDouble()
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }
}
