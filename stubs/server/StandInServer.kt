// Stand-in for the app maker's servers (a test helper, not part of the app): the consumer API (REST), the property
// graph (POST graphql), the beacon (POST v1/track) and the tiles proxy, on a free local port, over the data set.
package standin

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.time.Instant
import java.util.Collections

/**
 * Start with `StandInServer().start()`, then [pointTheAppHere] before the app starts (MainApplication.onCreate):
 * it sets the system properties `consumerAPI`, `graphQLAPI` and `beaconAPI` that the app's start reads
 * (Koin's environmentProperties) and installs the software `AndroidKeyStore` provider the app's token store needs.
 * State (users' saved homes, searches, claimed homes, tokens...) lives in memory for the server's run.
 */
class StandInServer(val data: DataSet = DataSet.load(), val clock: () -> Instant = Instant::now) {

    /** A request as the server saw it, with the principal of its token (null when it had none or a bad one). */
    class Call(val method: String, val path: String, val query: Map<String, String>, val body: String,
               val groups: List<String>, val principal: String?) {
        @Suppress("UNCHECKED_CAST")
        val json: Json by lazy { if (body.isBlank()) emptyMap() else mapper.readValue(body, Map::class.java) as Json }
    }

    class Answer(val code: Int, val body: Any? = null, val contentType: String = "application/json", val headers: Map<String, String> = emptyMap())

    private val server = MockWebServer()
    val graph = Graph(data)
    val homes = Homes(data)
    val accounts = Accounts(data, clock)
    val users = UserData(data, homes, clock)
    val homeOwners = HomeOwners(data, homes, clock)
    val tiles = Tiles(data, homes)
    val leads = Leads(data)

    /** Every request the server answered: method, path and status, for tests that look at the traffic. */
    val log: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The analytics events the beacon recorded. */
    val beaconEvents: MutableList<Json> = Collections.synchronizedList(mutableListOf())

    private class Route(val method: String, val pattern: Regex, val open: Boolean, val handle: (Call) -> Answer)

    private val routes = mutableListOf<Route>()

    private fun route(method: String, path: String, open: Boolean = false, handle: (Call) -> Answer) {
        routes += Route(method, Regex(path.replace("{}", "([^/]+)")), open, handle)
    }

    init {
        // sign in and tokens
        route("POST", "/v2/auth/login", open = true) { accounts.login(it.json) }
        route("POST", "/v2/auth/{}/refresh", open = true) { accounts.refresh(it.groups[0], it.json) }
        route("POST", "/v2/auth/{}/regen") { accounts.regen(it) }
        route("POST", "/v2/users", open = true) { accounts.signUp(it.json) }
        route("POST", "/v2/auth/forgot-password", open = true) { accounts.forgotPassword(it.json) }
        // the user and what they keep
        route("GET", "/v2/users/{}") { ownUser(it) { accounts.details(it.groups[0]) } }
        route("PATCH", "/v2/users/{}") { ownUser(it) { accounts.update(it.groups[0], it.json) } }
        route("GET", "/v2/users/{}/bookmarks") { ownUser(it) { users.bookmarks(it.groups[0]) } }
        route("PUT", "/v2/users/{}/bookmarks/{}") { ownUser(it) { users.bookmark(it.groups[0], it.groups[1].toLong(), it.json) } }
        route("DELETE", "/v2/users/{}/bookmarks/{}") { ownUser(it) { users.unbookmark(it.groups[0], it.groups[1].toLong()) } }
        route("GET", "/v2/users/{}/ignored") { ownUser(it) { users.list(users.ignored, it.groups[0]) } }
        route("POST", "/v2/users/{}/ignored") { ownUser(it) { users.add(users.ignored, it.groups[0], it.json) } }
        route("DELETE", "/v2/users/{}/ignored/{}") { ownUser(it) { users.remove(users.ignored, it.groups[0], it.groups[1].toLong()) } }
        route("GET", "/v2/users/{}/viewed") { ownUser(it) { users.list(users.viewed, it.groups[0]) } }
        route("POST", "/v2/users/{}/viewed") { ownUser(it) { users.add(users.viewed, it.groups[0], it.json) } }
        route("GET", "/v2/users/{}/searches") { ownUser(it) { users.searches(it.groups[0]) } }
        route("POST", "/v2/users/{}/searches") { ownUser(it) { users.saveSearch(it.groups[0], it.json) } }
        route("DELETE", "/v2/users/{}/searches/{}") { ownUser(it) { users.deleteSearch(it.groups[0], it.groups[1].toInt()) } }
        route("GET", "/v2/users/{}/notifications") { ownUser(it) { users.notifications(it.groups[0]) } }
        route("POST", "/v2/users/{}/notifications") { ownUser(it) { users.markRead(it.groups[0], it.query["until"]) } }
        route("POST", "/v2/users/{}/devices/android") { ownUser(it) { users.addDevice(it.groups[0], it.json) } }
        route("DELETE", "/v2/users/{}/devices/android/{}") { ownUser(it) { users.removeDevice(it.groups[0], it.groups[1]) } }
        // home owners
        route("GET", "/v2/users/{}/homeowner") { ownUser(it) { homeOwners.list(it.groups[0]) } }
        route("POST", "/v2/users/{}/homeowner") { ownUser(it) { homeOwners.claim(it.groups[0], it.json) } }
        route("GET", "/v2/users/{}/homeowner/{}") { ownUser(it) { homeOwners.get(it.groups[0], it.groups[1]) } }
        route("PUT", "/v2/users/{}/homeowner/{}") { ownUser(it) { homeOwners.update(it.groups[0], it.groups[1], it.json) } }
        route("DELETE", "/v2/users/{}/homeowner/{}") { ownUser(it) { homeOwners.delete(it.groups[0], it.groups[1]) } }
        route("GET", "/v2/users/{}/homeowner/{}/verify") { ownUser(it) { homeOwners.questions(it.groups[0], it.groups[1]) } }
        route("PUT", "/v2/users/{}/homeowner/{}/verify") { ownUser(it) { homeOwners.answer(it.groups[0], it.groups[1], it.json) } }
        // mortgages
        route("POST", "/v2/mortgage/calculate") { Mortgage(data).calculate(it.json) }
        route("POST", "/v2/mortgage/schedule") { Mortgage(data).schedule(it.json) }
        route("GET", "/v2/mortgage/renvirex") { Mortgage(data).loanTerms() }
        // leads
        route("POST", "/v2/mlsnotify") { leads.mlsNotify(it.json) }
        route("POST", "/v2/refer/buyer") { leads.refer(it.json, buyer = true) }
        route("POST", "/v2/refer/seller") { leads.refer(it.json, buyer = false) }
        // tiles
        route("GET", "/v2/proxy/gaia/tiles/{}/(\\d+)/(\\d+)-(\\d+)/(\\d+)-(\\d+)/stats") { tiles.stats(it.groups) }
        route("GET", "/v2/proxy/gaia/tiles/{}/(\\d+)/(\\d+)/(\\d+)\\.mvt") { tiles.tile(it.groups) }
        // the homes' photos: blank placeholder images, at the URLs the graph hands out
        route("GET", "/photos/{}/{}\\.jpg", open = true) { Answer(200, blankPhoto, "image/jpeg") }
        // the property graph and the beacon
        route("POST", "/graphql") { Answer(200, graph.execute(it.json)) }
        route("POST", "/v1/track", open = true) { beaconEvents += it.json + mapOf("received" to clock().toString()); Answer(200, mapOf("ok" to true)) }
    }

    /** Only the user's own token may reach the user's resources. */
    private fun ownUser(call: Call, handle: () -> Answer): Answer =
        if (call.principal != call.groups[0]) Answer(403, mapOf("message" to "Forbidden")) else handle()

    fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val path = url.encodedPath()
        val method = request.method ?: "GET"
        val query = url.queryParameterNames().associateWith { url.queryParameter(it) ?: "" }
        val answer = try {
            val matches = routes.mapNotNull { r -> r.pattern.matchEntire(path)?.let { r to it } }
            val match = matches.firstOrNull { it.first.method == method }
            when {
                match == null && matches.isEmpty() -> Answer(404, mapOf("message" to "Not found"))
                match == null -> Answer(405, mapOf("message" to "Method not allowed"))
                else -> {
                    val principal = accounts.principal(request.getHeader("Authorization"))
                    if (!match.first.open && principal == null) Answer(401, mapOf("message" to "Invalid or expired token"))
                    else match.first.handle(Call(method, path, query, request.body.readUtf8(), match.second.groupValues.drop(1), principal))
                }
            }
        } catch (e: BadRequest) {
            Answer(400, mapOf("message" to e.message))
        } catch (e: Exception) {
            System.err.println("stand-in server: $method $path failed: $e")
            e.printStackTrace()
            Answer(500, mapOf("message" to "Internal error: $e"))
        }
        log += "$method $path ${answer.code}"
        val response = MockResponse().setResponseCode(answer.code).setHeader("Content-Type", answer.contentType)
        answer.headers.forEach { (name, value) -> response.addHeader(name, value) }
        return when (val body = answer.body) {
            null -> response
            is ByteArray -> response.setBody(Buffer().write(body))
            is String -> response.setBody(body)
            else -> response.setBody(mapper.writeValueAsString(body))
        }
    }

    fun start(): StandInServer {
        quiet.level = java.util.logging.Level.WARNING
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = this@StandInServer.dispatch(request)
        })
        server.start()
        data.serverUrl = url
        return this
    }

    val url: String get() = server.url("/").toString()

    /** Points the app's start at this server and gives the app a software AndroidKeyStore. */
    fun pointTheAppHere(): StandInServer {
        System.setProperty("consumerAPI", url)
        System.setProperty("graphQLAPI", url)
        System.setProperty("beaconAPI", url)
        SoftwareKeyStore.install()
        return this
    }

    fun shutdown() {
        listOf("consumerAPI", "graphQLAPI", "beaconAPI").forEach { System.clearProperty(it) }
        server.shutdown()
    }

    companion object {
        val mapper = ObjectMapper()

        /** A blank 1024x768 JPEG, the placeholder served for every photo. */
        val blankPhoto: ByteArray by lazy {
            val image = java.awt.image.BufferedImage(1024, 768, java.awt.image.BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = java.awt.Color(0xDD, 0xDD, 0xDD); fillRect(0, 0, 1024, 768); dispose() }
            java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "jpg", it) }.toByteArray()
        }

        /** MockWebServer logs each request at INFO; held here so that the level set on it stays. */
        private val quiet = java.util.logging.Logger.getLogger(MockWebServer::class.java.name)
    }
}

/** A request the server refuses as malformed (400, with the message in the body). */
class BadRequest(message: String) : Exception(message)
