// Stand-in for the app maker's servers (a test helper, not part of the app): accounts, sign-in and tokens.
package standin

import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * The data set's users (and any who sign up), anonymous devices, and the tokens issued to both. An access token
 * lasts [accessLife], a refresh token [refreshLife]; a token that is unknown, revoked or past its time answers 401.
 */
class Accounts(data: DataSet, private val clock: () -> Instant) {

    class User(val id: String, var email: String, var password: String, val details: MutableMap<String, Any?>)
    class Token(val value: String, val principal: String, val refresh: Boolean, val expires: Instant)

    var accessLife: Duration = Duration.ofMinutes(30)
    var refreshLife: Duration = Duration.ofDays(30)

    val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, Token>()
    private val random = SecureRandom()

    init {
        for (u in data.list("users")) users[u.str("id")!!] = User(u.str("id")!!, u.str("email")!!, u.str("password")!!,
            mutableMapOf("first_name" to u["first"], "last_name" to u["last"], "city" to u["city"], "state" to u["state"],
                "zip_code" to u["zip"], "send_email" to true, "send_email_search" to true))
    }

    private fun newToken(principal: String, refresh: Boolean): String {
        val bytes = ByteArray(24).also(random::nextBytes)
        val value = (if (refresh) "r." else "a.") + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        tokens[value] = Token(value, principal, refresh, clock() + if (refresh) refreshLife else accessLife)
        return value
    }

    private fun issue(principal: String) = mapOf("access" to newToken(principal, false), "refresh" to newToken(principal, true))

    /** The principal (user id, or "device:<id>") of a valid access token in an `Authorization: Bearer` header. */
    fun principal(header: String?): String? {
        val value = header?.removePrefix("Bearer ")?.trim() ?: return null
        val token = tokens[value] ?: return null
        return token.principal.takeIf { !token.refresh && token.expires.isAfter(clock()) }
    }

    /** Makes every access token issued to [principal] expire now (as time passing would). */
    fun expireAccessTokens(principal: String? = null) {
        tokens.replaceAll { _, t ->
            if (!t.refresh && (principal == null || t.principal == principal)) Token(t.value, t.principal, false, clock().minusSeconds(1)) else t
        }
    }

    fun details(userId: String): StandInServer.Answer {
        val user = users[userId] ?: return StandInServer.Answer(404, mapOf("message" to "No such user"))
        return StandInServer.Answer(200, userJson(user))
    }

    private fun userJson(user: User) = user.details + mapOf("email" to user.email, "user_id" to user.id)

    fun update(userId: String, body: Json): StandInServer.Answer {
        val user = users[userId] ?: return StandInServer.Answer(404, mapOf("message" to "No such user"))
        val allowed = setOf("first_name", "last_name", "city", "state", "zip_code", "send_email", "send_email_search")
        body.filterKeys { it in allowed }.forEach { (k, v) -> user.details[k] = v }
        return StandInServer.Answer(204)
    }

    /** `grant_type` anonymous_device: a device session; user: e-mail and password, else 401 with the API's error. */
    fun login(body: Json): StandInServer.Answer = when (body["grant_type"]) {
        "anonymous_device" -> {
            val device = "device:" + newToken("nobody", true).takeLast(12)
            StandInServer.Answer(200, mapOf("token" to issue(device), "user" to null))
        }
        "user" -> {
            val user = users.values.firstOrNull { it.email.equals(body.str("email"), ignoreCase = true) }
            if (user == null || user.password != body["password"])
                StandInServer.Answer(401, mapOf("error" to "Incorrect email or password.", "status" to 401))
            else StandInServer.Answer(200, mapOf("token" to issue(user.id), "user" to userJson(user)))
        }
        else -> throw BadRequest("grant_type must be anonymous_device or user")
    }

    /** A new pair for a valid refresh token (it is used up); its principal must be the one named in the path. */
    fun refresh(principalId: String, body: Json): StandInServer.Answer {
        val old = tokens[body.str("token") ?: ""]
        if (old == null || !old.refresh || old.expires.isBefore(clock())) return StandInServer.Answer(401, mapOf("error" to "Invalid refresh token"))
        val owner = users[old.principal]
        val named = old.principal == principalId || owner?.email.equals(principalId, true) || old.principal.startsWith("device:")
        if (!named) return StandInServer.Answer(401, mapOf("error" to "Refresh token is not this principal's"))
        tokens.remove(old.value)
        return StandInServer.Answer(200, mapOf("token" to issue(old.principal), "user" to owner?.let(::userJson)))
    }

    /** The debug menu's short-lived tokens (DEVRegenTokenBody): an access token that expires in `expires` seconds and,
     *  when a refresh `token` is sent, a refresh token that expires in `refresh_expires` seconds. */
    fun regen(call: StandInServer.Call): StandInServer.Answer {
        val seconds = (call.json["expires"] as? Number)?.toLong() ?: 60
        val principal = call.principal!!
        val access = newToken(principal, false)
        tokens[access] = Token(access, principal, false, clock().plusSeconds(seconds))
        val refresh = call.json["token"]?.let { newToken(principal, true) }
        refresh?.let { tokens[it] = Token(it, principal, true, clock().plusSeconds((call.json["refresh_expires"] as? Number)?.toLong() ?: 60)) }
        return StandInServer.Answer(200, mapOf("token" to mapOf("access" to access, "refresh" to refresh)))
    }

    fun signUp(body: Json): StandInServer.Answer {
        val email = body.str("email")?.trim() ?: throw BadRequest("email is required")
        val password = body.str("password") ?: throw BadRequest("password is required")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return StandInServer.Answer(400, mapOf("message" to "Invalid e-mail address"))
        if (password.length < 6) return StandInServer.Answer(400, mapOf("message" to "Passwords need at least 6 characters"))
        if (users.values.any { it.email.equals(email, true) }) return StandInServer.Answer(409, mapOf("message" to "User already registered."))
        val user = User("u-" + newToken("nobody", true).takeLast(8).lowercase(), email, password,
            mutableMapOf("first_name" to body["first_name"], "last_name" to body["last_name"], "send_email" to true, "send_email_search" to true))
        users[user.id] = user
        return StandInServer.Answer(200, mapOf("token" to issue(user.id), "user" to userJson(user)))
    }

    fun forgotPassword(body: Json): StandInServer.Answer {
        body.str("email") ?: throw BadRequest("email is required")
        return StandInServer.Answer(204) // the same answer whether or not the address is known
    }
}
