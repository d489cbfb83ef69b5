// Stand-in for the app maker's servers (a test helper, not part of the app): what each user keeps (saved homes,
// ignored and viewed homes, saved searches, devices) and the notifications made from it.
package standin

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class UserData(private val data: DataSet, private val homes: Homes, private val clock: () -> Instant) {

    private val bookmarked = ConcurrentHashMap<String, MutableMap<Long, Instant>>()
    val ignored = ConcurrentHashMap<String, MutableMap<Long, Instant>>()
    val viewed = ConcurrentHashMap<String, MutableMap<Long, Instant>>()
    private val saved = ConcurrentHashMap<String, MutableMap<Int, MutableMap<String, Any?>>>()
    private val devices = ConcurrentHashMap<String, MutableMap<String, String>>()
    private val readUntil = ConcurrentHashMap<String, Instant>()
    private val ids = AtomicInteger(100)

    private fun Instant.micros(): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC).format(this)

    private fun knownHome(addressId: Long) = data.home(addressId) ?: throw BadRequest("No home with address id $addressId")

    private fun <V> of(map: ConcurrentHashMap<String, MutableMap<Long, V>>, userId: String) =
        map.getOrPut(userId) { java.util.Collections.synchronizedMap(LinkedHashMap()) }

    fun bookmarks(userId: String) = StandInServer.Answer(200, of(bookmarked, userId).map { (id, created) ->
        val home = data.home(id)!!
        mapOf("address_id" to id, "slug" to home["slug"], "href" to "/v2/properties/${home["slug"]}", "bookmark" to mapOf("created" to created.micros()))
    })

    fun bookmark(userId: String, addressId: Long, body: Json): StandInServer.Answer {
        knownHome(addressId)
        if (body["notification_frequency"] !in setOf(null, "immediately", "daily", "weekly", "never")) throw BadRequest("Unknown notification_frequency")
        of(bookmarked, userId).putIfAbsent(addressId, clock())
        return StandInServer.Answer(204)
    }

    fun unbookmark(userId: String, addressId: Long) = StandInServer.Answer(if (of(bookmarked, userId).remove(addressId) != null) 204 else 404)

    fun list(map: ConcurrentHashMap<String, MutableMap<Long, Instant>>, userId: String) =
        StandInServer.Answer(200, mapOf("address_ids" to of(map, userId).keys.toList()))

    fun add(map: ConcurrentHashMap<String, MutableMap<Long, Instant>>, userId: String, body: Json): StandInServer.Answer {
        val ids = (body["address_ids"] as? List<*>)?.map { (it as Number).toLong() } ?: throw BadRequest("address_ids is required")
        ids.forEach { knownHome(it); of(map, userId)[it] = clock() }
        return StandInServer.Answer(204)
    }

    fun remove(map: ConcurrentHashMap<String, MutableMap<Long, Instant>>, userId: String, addressId: Long) =
        StandInServer.Answer(if (of(map, userId).remove(addressId) != null) 204 else 404)

    private fun searchesOf(userId: String) = saved.getOrPut(userId) { java.util.Collections.synchronizedMap(LinkedHashMap()) }

    fun searches(userId: String) = StandInServer.Answer(200, searchesOf(userId).map { (id, search) -> mapOf("search_id" to id, "search" to search) })

    /** Saves a search: it needs a name and an area (a box, a place or a polygon); the filters are kept as sent. */
    fun saveSearch(userId: String, body: Json): StandInServer.Answer {
        if ((body["name"] as? String).isNullOrBlank()) throw BadRequest("name is required")
        val hasBox = listOf("sw_lat", "sw_lng", "ne_lat", "ne_lng").all { body[it] is Number }
        if (!hasBox && body["place_id"] == null && body["geom"] == null) throw BadRequest("A saved search needs a box, a place or a geometry")
        val search = LinkedHashMap(body).apply { put("created", clock().micros()) }
        val id = ids.incrementAndGet()
        searchesOf(userId)[id] = search
        return StandInServer.Answer(200, mapOf("search_id" to id, "search" to search))
    }

    fun deleteSearch(userId: String, searchId: Int) = StandInServer.Answer(if (searchesOf(userId).remove(searchId) != null) 204 else 404)

    /** The homes a saved search finds now (its area and its price, bed and bath bounds), listed ones only. */
    private fun matches(search: Map<String, Any?>): List<Json> = data.homes.filter { home ->
        val inArea = when {
            search["sw_lat"] is Number -> Bounds((search["sw_lat"] as Number).toDouble(), (search["sw_lng"] as Number).toDouble(),
                (search["ne_lat"] as Number).toDouble(), (search["ne_lng"] as Number).toDouble()).contains(home)
            search["place_id"] != null -> data.places.firstOrNull { it["id"] == search["place_id"] }
                ?.let { Polygons.contains(it.obj("boundary")!!, home.lat, home.lng) } ?: false
            search["geom"] is Map<*, *> -> Polygons.contains(search["geom"] as Map<*, *>, home.lat, home.lng)
            else -> false
        }
        fun bound(key: String) = (search[key] as? Number)?.toDouble()
        inArea && home.obj("listing") != null &&
            (bound("minPrice")?.let { homes.price(home) >= it } ?: true) && (bound("maxPrice")?.let { homes.price(home) <= it } ?: true) &&
            (bound("minBeds")?.let { home.int("beds")!! >= it } ?: true) && (bound("minBaths")?.let { home.num("baths")!! >= it } ?: true)
    }

    /** One notification for each saved home on the market and each saved search with listed homes, newest first. */
    fun notifications(userId: String): StandInServer.Answer {
        val list = notices(userId)
        val link = list.firstOrNull()?.let { mapOf("link" to "</v2/users/$userId/notifications?mark_all_as_read=&until=${it["id"]}>; rel=\"mark-as-read\"") }
        return StandInServer.Answer(200, list, headers = link ?: emptyMap())
    }

    private fun notices(userId: String): List<Json> {
        val until = readUntil[userId]
        fun notice(id: String, created: Instant, type: String, title: String, body: String, addressId: Long, subtype: String?) = mapOf(
            "id" to id, "notification" to mapOf("created" to created.micros(), "read" to (until != null && !created.isAfter(until)),
                "data" to mapOf("type" to type, "subtype" to subtype, "photo_url" to null,
                    "title" to mapOf("push" to title, "inbox" to title), "body" to mapOf("push" to body, "inbox" to body),
                    "details" to mapOf("address_id" to addressId))))
        val homeNotices = of(bookmarked, userId).mapNotNull { (id, created) ->
            val home = data.home(id)!!
            val listing = home.obj("listing") ?: return@mapNotNull null
            notice("home-$id", created.plusSeconds(1), "property_update", "${home["street"]} is ${listing.str("status")!!.lowercase()}",
                "Listed at $${"%,d".format(listing.int("price"))}; estimated value $${"%,d".format(home.int("value"))}.", id, "listing_status")
        }
        val searchNotices = searchesOf(userId).flatMap { (searchId, search) ->
            val created = parseMicros(search["created"] as String)
            matches(search).map { home ->
                notice("search-$searchId-${home["id"]}", created.plusSeconds(1), "saved_search_result", "New for \"${search["name"]}\"",
                    "${homes.address(home)["fullAddress"]}, $${"%,d".format(homes.price(home))}", home.int("id")!!.toLong(), null)
            }
        }
        return (homeNotices + searchNotices).sortedByDescending { (it["notification"] as Json)["created"] as String }
    }

    private fun parseMicros(stamp: String) = Instant.parse(stamp.replace(Regex("\\.(\\d{3})\\d*Z$"), ".$1Z"))

    /** Marks read every notification up to `until`: a notification's id (as the app sends) or a time. */
    fun markRead(userId: String, until: String?): StandInServer.Answer {
        val byId = notices(userId).firstOrNull { it["id"] == until }?.let { (it["notification"] as Json)["created"] as String }
        readUntil[userId] = (byId ?: until)?.let { runCatching { parseMicros(it) }.getOrNull() } ?: clock()
        return StandInServer.Answer(204)
    }

    fun addDevice(userId: String, body: Json): StandInServer.Answer {
        val token = body.str("token")?.takeIf { it.isNotBlank() } ?: throw BadRequest("token is required")
        val list = devices.getOrPut(userId) { ConcurrentHashMap() }
        val id = list.entries.firstOrNull { it.value == token }?.key ?: "dev-${ids.incrementAndGet()}"
        list[id] = token
        return StandInServer.Answer(200, mapOf("id" to id))
    }

    fun removeDevice(userId: String, deviceId: String) =
        StandInServer.Answer(if (devices[userId]?.remove(deviceId) != null) 204 else 404)
}
