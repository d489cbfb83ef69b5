// Stand-in for the app maker's servers (a test helper, not part of the app): what the property graph knows of a home,
// computed from the data set: value estimate and its factors, indices and forecasts, comparable homes, crime, schools.
package standin

import java.time.LocalDate
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

class Homes(private val data: DataSet, private val today: LocalDate = LocalDate.of(2026, 12, 1)) {

    /** The home's asking price when it is listed, else its value estimate (what the price filters compare). */
    fun price(home: Json): Int = home.obj("listing")?.int("price") ?: home.int("value")!!

    fun listingStatus(home: Json) = home.obj("listing")?.str("status") ?: "NOT_LISTED"

    fun address(home: Json): Json = mapOf(
        "hcAddressId" to home.int("id")!!.toLong(), "slug" to home["slug"],
        "fullAddress" to listOfNotNull(home.str("street"), home.str("unit")).joinToString(" ") +
            ", ${home["city"]}, ${home["state"]} ${home["zip"]}",
        "streetAddress" to home["street"], "unit" to home["unit"], "city" to home["city"], "state" to home["state"],
        "zipcode" to home["zip"], "zipcodePlus4" to null
    )

    fun avm(home: Json): Json {
        val mean = home.int("value")!!
        val fsd = home.num("fsd")!!
        return mapOf("priceMean" to mean, "priceLower" to (mean * (1 - fsd)).roundTo(1000),
            "priceUpper" to (mean * (1 + fsd)).roundTo(1000), "fsd" to fsd,
            "quality" to when { fsd < 0.08 -> "HIGH"; fsd < 0.13 -> "MEDIUM"; else -> "LOW" })
    }

    private fun rentalAvm(home: Json): Json {
        val rent = home.int("rent")!!
        return mapOf("priceMean" to rent, "priceLower" to (rent * 0.9).roundTo(10), "priceUpper" to (rent * 1.1).roundTo(10),
            "fsd" to 0.1, "quality" to "MEDIUM")
    }

    private fun Double.roundTo(step: Int) = ((this / step).roundToInt() * step)

    private fun zipHomes(home: Json) = data.homes.filter { it["zip"] == home["zip"] }

    private fun median(values: List<Double>) = values.sorted().let { if (it.isEmpty()) 0.0 else it[it.size / 2] }

    private fun age(home: Json) = today.year - home.int("yearBuilt")!!

    /** The factors of the value estimate: this home against the median of its zip code, priced at the zip's $/sqft. */
    fun avmFactors(home: Json): List<Json> {
        val others = zipHomes(home)
        val perSqft = median(others.map { it.num("value")!! / it.num("sqft")!! })
        fun numeric(type: String, name: String, mine: Int, areaMedian: Int, unitValue: Double) = mapOf(
            "__typename" to type, "displayName" to name, "thisProperty" to mine, "areaMedian" to areaMedian,
            "value" to ((mine - areaMedian) * unitValue).roundToInt(),
            "comparisonDescription" to when {
                mine > areaMedian -> "More than the area median of $areaMedian"
                mine < areaMedian -> "Less than the area median of $areaMedian"
                else -> "The same as the area median"
            })
        fun flag(type: String, name: String, mine: Boolean, key: String, worth: Double): Json {
            val share = others.count { it[key] == true }.toFloat() / others.size
            return mapOf("__typename" to type, "displayName" to name, "thisProperty" to mine, "areaPercent" to share,
                "value" to if (mine) (worth * (1 - share)).roundToInt() else -(worth * share).roundToInt(),
                "comparisonDescription" to "${(share * 100).roundToInt()}% of homes in the area have one")
        }
        val sqftMedian = median(others.map { it.num("sqft")!! }).toInt()
        val locationMedian = median(others.map { it.num("value")!! / it.num("sqft")!! }).toInt()
        return listOf(
            numeric("LivingAreaAvmFactor", "Living Area", home.int("sqft")!!, sqftMedian, perSqft * 0.6),
            numeric("LotSizeAvmFactor", "Lot Size", home.int("lot")!!, median(others.map { it.num("lot")!! }).toInt(), 8.0),
            numeric("BedroomsAvmFactor", "Bedrooms", home.int("beds")!!, median(others.map { it.num("beds")!! }).toInt(), 18_000.0),
            numeric("BathroomsAvmFactor", "Bathrooms", home.num("baths")!!.roundToInt(),
                median(others.map { it.num("baths")!! }).roundToInt(), 14_000.0),
            numeric("AgeAvmFactor", "Age", age(home), median(others.map { age(it).toDouble() }).toInt(), -900.0),
            numeric("LocationAvmFactor", "Location", (home.num("value")!! / home.num("sqft")!!).toInt(), locationMedian,
                home.num("sqft")!! * 0.4),
            flag("PoolAvmFactor", "Pool", home["pool"] == true, "pool", 25_000.0),
            flag("BasementAvmFactor", "Basement", home["basement"] == true, "basement", 30_000.0))
    }

    /** Value against each factor over the zip's homes, a least-squares line through them. */
    fun regressions(home: Json): List<Json> {
        val others = zipHomes(home)
        fun line(xOf: (Json) -> Double): Json {
            val xs = others.map(xOf); val ys = others.map { it.num("value")!! }
            val mx = xs.average(); val my = ys.average()
            val slope = xs.zip(ys).sumOf { (x, y) -> (x - mx) * (y - my) } / xs.sumOf { (it - mx).pow(2) }.coerceAtLeast(1e-9)
            val lo = xs.minOrNull()!!; val hi = xs.maxOrNull()!!
            return mapOf("line" to listOf(lo, hi).map { mapOf("x" to it, "y" to my + slope * (it - mx)) })
        }
        fun reg(type: String, name: String, xOf: (Json) -> Double) = mapOf("__typename" to type, "displayName" to name,
            "areaMedian" to median(others.map(xOf)).roundToInt(), "regression" to line(xOf))
        return listOf(
            reg("LivingAreaRegression", "Living Area") { it.num("sqft")!! },
            reg("LotSizeRegression", "Lot Size") { it.num("lot")!! },
            reg("BedroomsRegression", "Bedrooms") { it.num("beds")!! },
            reg("BathroomsRegression", "Bathrooms") { it.num("baths")!! },
            reg("AgeRegression", "Age") { age(it).toDouble() },
            mapOf("__typename" to "LocationRegression", "displayName" to "Location",
                "areaMedian" to median(others.map { it.num("value")!! / it.num("sqft")!! }).roundToInt()),
            mapOf("__typename" to "PoolRegression", "displayName" to "Pool",
                "areaPercent" to others.count { it["pool"] == true }.toFloat() / others.size),
            mapOf("__typename" to "BasementRegression", "displayName" to "Basement",
                "areaPercent" to others.count { it["basement"] == true }.toFloat() / others.size))
    }

    @Suppress("UNCHECKED_CAST")
    private fun zipInfo(home: Json) = (data.area["zips"] as Map<String, Json>)[home["zip"]]!!

    /** The zip's price index by month, its latest month = 100 x today's value level; history from yearly growth. */
    fun indexHistory(home: Json, start: LocalDate?): List<Pair<LocalDate, Double>> {
        @Suppress("UNCHECKED_CAST")
        val growth = (zipInfo(home)["growth"] as List<Number>).map { it.toDouble() }
        val out = mutableListOf<Pair<LocalDate, Double>>()
        var month = today.withDayOfMonth(1)
        var level = 1.0
        for (i in 0 until growth.size * 12) {
            if (start != null && month < start) break
            out += month to level
            level /= (1 + growth[growth.size - 1 - i / 12]).pow(1.0 / 12)
            month = month.minusMonths(1)
        }
        return out
    }

    fun indexForecast(home: Json, months: Int = 36): List<Pair<LocalDate, Double>> {
        val rate = zipInfo(home).num("forecast")!!
        return (1..months).map { today.withDayOfMonth(1).plusMonths(it.toLong()) to (1 + rate).pow(it / 12.0) }
    }

    private fun series(points: List<Pair<LocalDate, Double>>, base: Double, order: Any?) =
        (if (order == "ASCENDING") points.sortedBy { it.first } else points.sortedByDescending { it.first })
            .map { mapOf("month" to it.first.toString(), "adjustedValue" to (base * it.second).toFloat()) }

    private fun summary(points: List<Pair<LocalDate, Double>>, base: Double) = (1..3).mapNotNull { years ->
        points.firstOrNull { it.first == today.withDayOfMonth(1).plusYears(years.toLong()) }?.let {
            mapOf("year" to it.first.year, "value" to (base * it.second).toFloat(), "percent" to ((it.second - 1) * 100).toFloat())
        }
    }

    private fun blockGroup(home: Json) = data.list("blockGroups").first { group ->
        @Suppress("UNCHECKED_CAST") val b = (group["bounds"] as List<Number>).map { it.toDouble() }
        Bounds(b[0], b[1], b[2], b[3]).contains(home)
    }

    fun blockGroupHomes(group: Json) = data.homes.filter { home ->
        @Suppress("UNCHECKED_CAST") val b = (group["bounds"] as List<Number>).map { it.toDouble() }
        Bounds(b[0], b[1], b[2], b[3]).contains(home)
    }

    private fun stats(values: List<Double>): Json? {
        if (values.isEmpty()) return null
        val sorted = values.sorted()
        fun p(q: Int) = sorted[((sorted.size - 1) * q / 100.0).roundToInt()].toFloat()
        val mean = values.average()
        return mapOf("count" to values.size, "min" to sorted.first().toFloat(), "max" to sorted.last().toFloat(),
            "mean" to mean.toFloat(), "standardDeviation" to Math.sqrt(values.sumOf { (it - mean).pow(2) } / values.size).toFloat(),
            "percentile5" to p(5), "percentile25" to p(25), "percentile50" to p(50), "percentile75" to p(75), "percentile95" to p(95))
    }

    private fun histogram(values: List<Double>, bins: Int = 5): List<Json> {
        val lo = values.minOrNull() ?: return emptyList(); val hi = values.maxOrNull()!!
        val width = ((hi - lo) / bins).coerceAtLeast(1.0)
        return (0 until bins).map { i ->
            val start = lo + i * width; val end = if (i == bins - 1) hi else start + width
            mapOf("start" to start.toFloat(), "end" to end.toFloat(),
                "count" to values.count { it >= start && (it < end || (i == bins - 1 && it <= end)) })
        }
    }

    fun crime(home: Json): Json {
        val crime = blockGroup(home).obj("crime")!!
        fun stats(key: String) = crime.int(key)!!.let { county ->
            mapOf("countyPercentile" to county, "nationPercentile" to (county * 0.8).roundToInt(), "incidents" to county / 4)
        }
        return mapOf("all" to stats("all"), "violent" to stats("violent"), "property" to stats("property"), "other" to null)
    }

    /** The block's data: its group's homes' value spread, index and forecast, crime and histograms. */
    fun block(home: Json, args: (String) -> Map<String, Any?>): Json {
        val group = blockGroup(home)
        val homes = blockGroupHomes(group)
        val value = home.num("value")!!
        val forecast = indexForecast(home)
        return mapOf("id" to group["id"],
            "valueDistribution" to mapOf("value" to stats(homes.map { it.num("value")!! })),
            "rentalValueDistribution" to mapOf("value" to stats(homes.map { it.num("rent")!! })),
            "valueTsHistorical" to series(indexHistory(home, startOf(args("valueTsHistorical"))), value, args("valueTsHistorical")["order"]),
            "valueTsForecast" to series(forecast, value, args("valueTsForecast")["order"] ?: "ASCENDING"),
            "valueTsForecastSummary" to summary(forecast, value),
            "crime" to crime(home),
            "histograms" to mapOf(
                "age" to histogram(homes.map { age(it).toDouble() }), "baths" to histogram(homes.map { it.num("baths")!! }),
                "beds" to histogram(homes.map { it.num("beds")!! }), "buildingArea" to histogram(homes.map { it.num("sqft")!! }),
                "valuePerSqft" to histogram(homes.map { it.num("value")!! / it.num("sqft")!! })))
    }

    private fun startOf(args: Map<String, Any?>) = (args["start"] as? String)?.let { LocalDate.parse(it) }

    fun zip(home: Json, args: (String) -> Map<String, Any?>): Json {
        val base = zipHomes(home).map { it.num("value")!! }.let { median(it) }
        val forecast = indexForecast(home)
        return mapOf(
            "hpiHistorical" to series(indexHistory(home, startOf(args("hpiHistorical"))), base, args("hpiHistorical")["order"]),
            "hpiForecast" to series(forecast.filter { start -> startOf(args("hpiForecast"))?.let { start.first >= it } ?: true },
                base, args("hpiForecast")["order"] ?: "ASCENDING"),
            "hpiForecastSummary" to summary(forecast, base))
    }

    /** Homes most like this one (size, beds, distance), scored 0-100, those under [minScore] left out. */
    fun comps(home: Json, limit: Int, minScore: Int, includeActive: Boolean, listedOnly: Boolean = false): List<Json> =
        data.homes.asSequence().filter { it !== home }
            .filter { if (listedOnly) it.obj("listing") != null else includeActive || it.obj("listing") == null }
            .map { other ->
                val km = distanceMetres(home.lat, home.lng, other.lat, other.lng) / 1000
                val size = abs(other.num("sqft")!! - home.num("sqft")!!) / home.num("sqft")!!
                val beds = abs(other.num("beds")!! - home.num("beds")!!)
                other to (100 - km * 4 - size * 20 - beds * 2).roundToInt().coerceIn(0, 100)
            }
            .filter { it.second >= minScore || listedOnly }
            .sortedByDescending { it.second }.take(limit)
            .map { (other, score) ->
                mapOf("address" to mapOf("id" to other.int("id")!!.toLong()), "summary" to mapOf("score" to mapOf("default" to mapOf("level" to score))))
            }.toList()

    fun schools(home: Json): List<Json> = data.list("schools").map { school ->
        // the data set rates schools 0-10 (as the heat map's tiles carry them); the property's schools are scored 0-100
        mapOf("name" to school["name"], "score" to (school.num("score")!! * 10).toFloat(),
            "levels" to (school["levels"] as List<*>).map { it.toString().uppercase() },
            "distanceMiles" to (distanceMetres(home.lat, home.lng, school.lat, school.lng) / 1609.34).toFloat(),
            "geolocation" to mapOf("latitude" to school.lat, "longitude" to school.lng))
    }.sortedBy { it["distanceMiles"] as Float }

    fun photos(home: Json): List<Json> = (1..home.int("photos")!!).map { i ->
        val url = "${data.serverUrl}photos/${home["id"]}/$i.jpg"
        mapOf("id" to "${home["id"]}-$i", "storageUrl" to url, "prediction" to if (i == 1) "exterior" else "interior",
            "confidence" to 0.9f, "representation" to mapOf("httpUrl" to url, "width" to 1024, "height" to 768))
    }

    fun listing(home: Json): Json? = home.obj("listing")?.let { l ->
        mapOf("agentName" to l["agent"], "agentEmail" to l["agentEmail"], "agentPhone" to l["agentPhone"],
            "agentLicense" to l["license"], "listingOfficeName" to l["office"], "publicRemarks" to l["remarks"],
            "status" to l["status"], "statusDate" to l["date"], "price" to l["price"], "listingID" to l["id"],
            "openHouse" to l.objs("openHouse").map { it + mapOf("status" to "ACTIVE", "appointmentRequired" to false) })
    }

    fun transfers(home: Json, order: Any?): List<Json> = home.objs("sales")
        .map { mapOf("transferDate" to it["date"], "transferPrice" to it["price"], "eventType" to it["type"], "deeds" to emptyList<Json>()) }
        .let { if (order == "ASCENDING") it.sortedBy { t -> t["transferDate"] as String } else it.sortedByDescending { t -> t["transferDate"] as String } }

    /** Market statistics of the zip by month over the last [months], from its homes, listings and index; oldest first,
     *  as the app reads them: the last entry is the latest, the first two give each figure's direction and the dates. */
    fun marketStats(home: Json, months: Int = 2): List<Json> {
        val homes = zipHomes(home)
        val listed = homes.filter { it.obj("listing") != null }
        val index = indexHistory(home, null).toMap()
        return (months - 1 downTo 0).map { back ->
            val month = today.withDayOfMonth(1).minusMonths(back.toLong())
            val supply = (listed.size * 12.0 / homes.size.coerceAtLeast(1)).roundToInt()
            mapOf("date" to month.toString(), "period" to 30, "estlistings" to listed.size, "inventoryTotal" to listed.size,
                "estHomesSold" to homes.count { h -> h.objs("sales").any { it.str("date")!!.startsWith(month.toString().take(7)) } },
                "daysOnMarketMean" to 21 + back, "monthsInventoryMedian" to supply,
                "marketStatus" to when { supply < 2 -> "STRONG_SELLERS"; supply < 4 -> "SELLERS"; supply < 6 -> "NEUTRAL"; else -> "BUYERS" },
                "priceMean" to (median(homes.map { it.num("value")!! }) * (index[month] ?: 1.0)).toFloat())
        }
    }

    /** What an improvement adds: a bath, a bedroom or an addition of some square feet, or a pool, at zip prices. */
    fun improvements(home: Json, args: (String) -> Map<String, Any?>): Json {
        val perSqft = median(zipHomes(home).map { it.num("value")!! / it.num("sqft")!! })
        fun improvement(field: String, cost: Double, worth: Double): Json {
            val sqft = (args(field)["additionalSqFt"] as? Number)?.toInt() ?: 0
            return mapOf("additionalSqFt" to sqft, "cost" to (cost + sqft * 250).roundToInt(), "value" to (worth + sqft * perSqft).roundToInt())
        }
        return mapOf("bath" to improvement("bath", 25_000.0, 21_000.0), "beds" to improvement("beds", 30_000.0, 26_000.0),
            "addition" to improvement("addition", 10_000.0, 0.0), "pool" to mapOf("additionalSqFt" to 0, "cost" to 60_000,
                "value" to if (home["pool"] == true) 0 else 35_000))
    }

    /** The whole property as the graph serves it; nested fields' arguments come from [args] by field name. */
    fun property(home: Json, args: (String) -> Map<String, Any?>): Json {
        val lastSale = home.objs("sales").maxByOrNull { it.str("date")!! }
        val county = data.area.str("county")
        val mls = data.area.obj("mls")!!
        return mapOf(
            "address" to address(home), "buildingId" to home.int("building")?.toLong(),
            "geoLocation" to mapOf("latitude" to home.lat, "longitude" to home.lng),
            "county" to mapOf("name" to county, "fips" to "06097"),
            "block" to block(home, args), "zip" to zip(home, args),
            "avm" to avm(home), "avmFactors" to avmFactors(home), "rentalAvm" to rentalAvm(home),
            "regressions" to regressions(home),
            "association" to home.int("hoa")?.let { fee -> mapOf("name" to "${home["street"]} Owners Association",
                "fees" to listOf(mapOf("amount" to fee, "frequency" to "MONTHLY", "notes" to emptyList<String>()))) },
            "latestAssessment" to mapOf("taxSummary" to mapOf("amount" to home.num("tax")!!.toFloat(), "year" to today.year)),
            "latestListing" to listing(home),
            "mls" to if (home.obj("listing") != null) mapOf("mlsID" to mls.int("id"), "name" to mls["name"],
                "abbreviation" to mls["abbreviation"], "lastRefreshed" to today.toString(),
                "regulations" to mapOf("copyrightStatement" to "© ${today.year} ${mls["name"]}", "disclaimer" to
                    "Information deemed reliable but not guaranteed.", "logo" to null, "logoOverlay" to null, "photosLogoOverlay" to false)) else null,
            "parcel" to mapOf("id" to "parcel-${home["id"]}", "geometry" to home["parcel"]),
            "livingSpace" to mapOf("numberOfRooms" to home["rooms"], "livingArea" to home["sqft"],
                "bedrooms" to mapOf("count" to home["beds"]), "bathrooms" to mapOf("summaryCount" to home.num("baths")!!.toFloat())),
            "transfers" to transfers(home, args("transfers")["order"]),
            "structure" to mapOf("numberOfUnits" to 1, "yearBuilt" to home["yearBuilt"], "stories" to home["stories"]),
            "schools" to schools(home),
            "schoolsSummary" to schools(home).let { s -> "${s.size} schools within ${"%.1f".format(s.maxOf { it["distanceMiles"] as Float })} miles" },
            "site" to mapOf("area" to home.num("lot")!!.toFloat(), "areaDescription" to "${home["lot"]} sqft",
                "zoning" to mapOf("code" to if (home["type"] == "CONDO") "R-3" else "R-1")),
            "propertyType" to home["type"],
            "rentalYield" to (home.num("rent")!! * 12 / home.num("value")!!).toFloat(),
            "listDate" to home.obj("listing")?.get("date"), "listPrice" to home.obj("listing")?.get("price"),
            "saleDate" to lastSale?.get("date"), "salePrice" to lastSale?.get("price"),
            "comps" to comps(home, (args("comps")["limit"] as? Number)?.toInt() ?: 5,
                (args("comps")["score"] as? Number)?.toInt() ?: 0, args("comps")["includeActive"] == true),
            "nearbyListings" to comps(home, (args("nearbyListings")["limit"] as? Number)?.toInt() ?: 5, 0, true, listedOnly = true),
            "bestPhotos" to photos(home),
            "marketStats" to marketStats(home),
            "condition" to home.int("condition")!!.let { c ->
                (0..5).associate { "con$it" to (home.num("value")!! * (0.85 + 0.06 * it)).roundTo(1000) } + mapOf("rating" to "CON$c") },
            "improvements" to improvements(home, args),
            "businessSummary" to Businesses(data).summary(home))
    }

    /** The search summary of a home (spatial search hits). */
    fun summary(home: Json): Json = mapOf(
        "addressId" to home.int("id")!!.toLong(), "avm" to avm(home), "rentalAvm" to rentalAvm(home),
        "sqft" to home["sqft"].toString(), "baths" to mapOf("summaryCount" to home.num("baths")!!.toFloat()),
        "beds" to home["beds"], "blockId" to blockGroup(home)["id"], "buildingId" to home.int("building")?.toLong(),
        "geoLocation" to mapOf("latitude" to home.lat, "longitude" to home.lng),
        "listPrice" to home.obj("listing")?.get("price"), "listDate" to home.obj("listing")?.get("date"),
        "mlsState" to (home.obj("listing")?.get("status") ?: "UNKNOWN"), "propertyType" to home["type"],
        "rentalYield" to (home.num("rent")!! * 12 / home.num("value")!!).toFloat(),
        "salePrice" to home.objs("sales").maxByOrNull { it.str("date")!! }?.num("price")?.toFloat(),
        "saleDate" to home.objs("sales").maxByOrNull { it.str("date")!! }?.get("date"), "yearBuilt" to home["yearBuilt"])
}
