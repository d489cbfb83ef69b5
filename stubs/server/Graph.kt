// Stand-in for the app maker's servers (a test helper, not part of the app): the property graph (POST graphql),
// served by graphql-java on a schema written from the app's models, each answer computed from the data set.
package standin

import com.veldavan.dal.network.services.business.BusinessSearchResults
import com.veldavan.dal.network.services.business.BusinessSummary
import com.veldavan.dal.network.services.commute.CommuteResults
import com.veldavan.dal.network.services.externalAddress.ExternalPlaceAutoCompleteResults
import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceAutoCompleteResults
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceLookupResult
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus
import com.veldavan.dal.network.services.propertyService.enums.PropertyType
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.spatialSearchService.enums.CountLimitType
import com.veldavan.dal.network.services.spatialSearchService.enums.GeoPrecision
import com.veldavan.dal.network.services.spatialSearchService.enums.Order
import com.veldavan.dal.network.services.spatialSearchService.enums.SpatialSortField
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpacialSearchResponse
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.language.AstPrinter
import graphql.language.BooleanValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.Node
import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import kotlin.math.roundToInt

class Graph(private val data: DataSet, private val homes: Homes = Homes(data)) {

    private val models = ModelSchema()
        .add("Property", Property::class).add("Property", HomeOwnerProperty::class)
        .add("Property", PropertyImprovements::class).add("Property", BusinessSummary::class)
        .add("PlaceAutocompleteResults", QLPlaceAutoCompleteResults::class)
        .add("PlaceAutocompleteResults", ExternalPlaceAutoCompleteResults::class)
        .add("PlaceLookupResult", QLPlaceLookupResult::class)
        .add("SpatialSearchResult", QLSpacialSearchResponse::class)
        .add("BusinessSearchResults", BusinessSearchResults::class)
        .add("CommuteResults", CommuteResults::class)
        .apply { listOf(ListingStatus::class, PropertyType::class, GeoPrecision::class, CountLimitType::class,
            SpatialSortField::class, Order::class).forEach { enum(it) } }

    /** The whole schema in SDL: the root operations (data/root.graphqls) and the types written from the models. */
    val sdl: String = (Graph::class.java.classLoader.getResourceAsStream("standin/root.graphqls")
        ?: java.io.File("stubs/server/data/root.graphqls").inputStream()).use { String(it.readBytes()) } + models.sdl()

    private val graphQL: GraphQL = run {
        val wiring = RuntimeWiring.newRuntimeWiring()
            .scalar(scalar("Long", "a 64-bit whole number") { (it as? Number)?.toLong() ?: it.toString().toLong() })
            .scalar(scalar("Date", "a date, yyyy-MM-dd") { it.toString() })
            .scalar(scalar("JSON", "any JSON value") { it })
            .type("Query") { type ->
                type.dataFetcher("propertyLookup", DataFetcher { propertyLookup(it) })
                    .dataFetcher("placeSearch", DataFetcher { Places(data).search(it.input("id")) })
                    .dataFetcher("placeLookup", DataFetcher { Places(data).lookup(it.input("id")) })
                    .dataFetcher("propertySpatialSearch", DataFetcher { spatialSearch(it) })
                    .dataFetcher("business", DataFetcher { Businesses(data).search(it.input("id")) })
                    .dataFetcher("commute", DataFetcher { commute(it.input("id")) })
                    .dataFetcher("geocode", DataFetcher { Places(data).reverseGeocode(it.input("id")) })
            }
        models.unions().forEach { union ->
            wiring.type(union) { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Any>() as Json)["__typename"] as String) } }
        }
        GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(SchemaParser().parse(sdl), wiring.build())).build()
    }

    private fun scalar(name: String, about: String, out: (Any) -> Any) = GraphQLScalarType.newScalar()
        .name(name).description(about)
        .coercing(object : Coercing<Any, Any> {
            override fun serialize(dataFetcherResult: Any): Any = out(dataFetcherResult)
            override fun parseValue(input: Any): Any = input
            override fun parseLiteral(input: Any): Any = when (input) {
                is StringValue -> input.value
                is IntValue -> input.value.toLong()
                is FloatValue -> input.value.toDouble()
                is BooleanValue -> input.isValue
                else -> AstPrinter.printAst(input as Node<*>)
            }
        }).build()

    /** Runs a request (`{"query": ..., "variables": ...}`) and answers as a GraphQL server does. */
    @Suppress("UNCHECKED_CAST")
    fun execute(request: Json): Map<String, Any?> {
        val variables = (request["variables"] as? Map<String, Any?>) ?: emptyMap()
        val result = graphQL.execute(ExecutionInput.newExecutionInput()
            .query(inlineUndeclared(request["query"] as String, variables))
            .variables(variables)
            .build())
        if (result.errors.isNotEmpty()) System.err.println("stand-in graph: ${result.errors}")
        return result.toSpecification()
    }

    /**
     * An operation with no variable definitions that still uses `$name` (the app's business-summary query does) gets
     * the values inlined, as the real graph accepts it.
     */
    private fun inlineUndeclared(query: String, variables: Map<String, Any?>): String {
        if (!Regex("^\\s*(query)?\\s*\\{").containsMatchIn(query)) return query
        return Regex("\\$(\\w+)").replace(query) { match ->
            when (val value = variables[match.groupValues[1]]) {
                is Number, is Boolean -> value.toString()
                is String -> "\"" + value.replace("\"", "\\\"") + "\""
                else -> match.value
            }
        }
    }

    private fun propertyLookup(env: DataFetchingEnvironment): Json? {
        val id = env.input("id")
        val home = (id["addressId"] as? Number)?.let { data.home(it.toLong()) }
            ?: (id["slug"] as? String)?.let { data.homeBySlug(it) }
            ?: (id["streetAddress"] as? String)?.let { street ->
                data.homes.firstOrNull { it.str("street").equals(street.trim(), true) &&
                    (id["zipcode"] == null || it["zip"] == id["zipcode"]) }
            }
            ?: return null
        // Arguments are gathered by field name, not by response key. When a query selects one
        // field twice under different aliases with different arguments, both sets are merged into
        // one, with later arguments replacing earlier ones of the same name, and both aliases read
        // values computed from that merged set. A GraphQL server instead resolves each aliased
        // field with its own arguments.
        val arguments = env.selectionSet.fields.groupBy { it.name }.mapValues { (_, fields) ->
            fields.fold(emptyMap<String, Any?>()) { acc, field -> acc + field.arguments }
        }
        return homes.property(home) { arguments[it] ?: emptyMap() }
    }

    /**
     * The homes inside a tile, a box, a place or a polygon that pass the filters: the hits themselves up to the
     * count limit, else their count (or "more than" when past the limit), as the real graph answers.
     */
    @Suppress("UNCHECKED_CAST")
    private fun spatialSearch(env: DataFetchingEnvironment): Json {
        val id = env.input("id")
        val areas = mutableListOf<(Json) -> Boolean>()
        (id["tile"] as? Json)?.let { t -> Bounds.ofTile(t.int("x")!!, t.int("y")!!, t.int("zoom")!!).let { b -> areas += { b.contains(it) } } }
        (id["bbox"] as? Json)?.let { b -> Bounds(b.num("swLat")!!, b.num("swLng")!!, b.num("neLat")!!, b.num("neLng")!!).let { bb -> areas += { bb.contains(it) } } }
        ((id["place"] as? Json)?.get("placeId") as? String)?.takeIf { it.isNotEmpty() }?.let { placeId -> // "" is no place
            val place = data.places.firstOrNull { it["id"] == placeId }
            areas += { home -> place != null && Polygons.contains(place.obj("boundary")!!, home.lat, home.lng) }
        }
        ((id["geojson"] as? Json)?.get("geometry") as? Map<String, Any?>)?.let { g -> areas += { Polygons.contains(g, it.lat, it.lng) } }
        fun arg(name: String) = (env.getArgument<Any?>(name) as? Number)?.toDouble()
        val statuses = env.getArgument<List<Any?>>("listingStatus")?.map { it.toString() }
        val types = env.getArgument<List<Any?>>("propertyType")?.map { it.toString() }
        val found = data.homes.filter { home ->
            areas.all { it(home) } &&
                (arg("minPrice")?.let { homes.price(home) >= it } ?: true) && (arg("maxPrice")?.let { homes.price(home) <= it } ?: true) &&
                (arg("minBeds")?.let { home.int("beds")!! >= it } ?: true) && (arg("maxBeds")?.let { home.int("beds")!! <= it } ?: true) &&
                (arg("minBaths")?.let { home.num("baths")!! >= it } ?: true) && (arg("maxBaths")?.let { home.num("baths")!! <= it } ?: true) &&
                (arg("minSqft")?.let { home.int("sqft")!! >= it } ?: true) && (arg("maxSqft")?.let { home.int("sqft")!! <= it } ?: true) &&
                (statuses?.contains(homes.listingStatus(home)) ?: true) &&
                (types?.contains(home.str("type")) ?: true)
        }.let { sortHomes(it, env.getArgument<Json?>("sort")) }
        val countLimit = env.getArgument<Json?>("countLimit")
        val limit = countLimit?.int("limit") ?: (env.getArgument<Any?>("limit") as? Number)?.toInt() ?: Int.MAX_VALUE
        val label = found.takeIf { it.isNotEmpty() }?.let { mapOf("type" to "Point", "coordinates" to listOf(it.map { h -> h.lng }.average(), it.map { h -> h.lat }.average())) }
        return when {
            countLimit?.get("type") == "COUNT" -> mapOf("__typename" to "SpatialSearchCountResult", "count" to found.size, "labelLocation" to label)
            found.size > limit -> mapOf("__typename" to "SpatialSearchOverCountResult", "moreThan" to limit, "labelLocation" to label)
            else -> mapOf("__typename" to "SpatialSearchDetailResults", "suppressedCount" to 0,
                "hits" to found.map { mapOf("address" to homes.address(it), "summary" to homes.summary(it)) })
        }
    }

    private fun sortHomes(found: List<Json>, sort: Json?): List<Json> {
        val key: ((Json) -> Double)? = when (sort?.get("field")) {
            "AVM" -> { h -> h.num("value")!! }
            "LIST_PRICE" -> { h -> h.obj("listing")?.num("price") ?: 0.0 }
            "BEDS" -> { h -> h.num("beds")!! }
            "BATHS" -> { h -> h.num("baths")!! }
            "SQFT" -> { h -> h.num("sqft")!! }
            "LOT_AREA" -> { h -> h.num("lot")!! }
            "YEAR_BUILT" -> { h -> h.num("yearBuilt")!! }
            "RENTAL_AVM" -> { h -> h.num("rent")!! }
            else -> null
        }
        key ?: return found.sortedBy { (it["id"] as Number).toLong() }
        return if (sort?.get("order") == "DESCENDING") found.sortedByDescending(key) else found.sortedBy(key)
    }

    /** Travel times from a home to a place by each mode, from the distance along the street grid at each mode's speed. */
    private fun commute(input: Json): Json {
        val straight = distanceMetres(input.num("fromLatitude")!!, input.num("fromLongitude")!!, input.num("toLatitude")!!, input.num("toLongitude")!!)
        val street = straight * 1.3
        fun mode(metresPerSecond: Double) = mapOf("distance" to street.toFloat(), "duration" to (street / metresPerSecond).roundToInt().toFloat())
        return mapOf("driving" to mode(11.0), "cycling" to mode(4.5), "walking" to mode(1.35))
    }
}

@Suppress("UNCHECKED_CAST")
private fun DataFetchingEnvironment.input(name: String): Json = getArgument<Any?>(name) as Json
