// Stand-in for the app maker's servers (a test helper, not part of the app): homes claimed by their owners, their
// details, and the ownership questionnaire (questions from the home's facts, a lockout after wrong answers).
package standin

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

class HomeOwners(private val data: DataSet, private val homes: Homes, private val clock: () -> Instant) {

    var maxFailures = 3
    var lockout: Duration = Duration.ofDays(1)

    private val claims = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()
    private val ids = AtomicInteger(0)

    /** ISO-8601 to the millisecond, as the app's date parsing reads it. */
    private fun stamp(instant: Instant) = instant.truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString()

    private fun of(userId: String) = claims.getOrPut(userId) { java.util.Collections.synchronizedMap(LinkedHashMap()) }

    private fun answer(claim: Map<String, Any?>?) =
        if (claim == null) StandInServer.Answer(404, mapOf("message" to "No such home")) else StandInServer.Answer(200, view(claim))

    private fun view(claim: Map<String, Any?>) = claim.filterKeys { !it.startsWith("_") } +
        mapOf("lockout_date" to (claim["_lockedUntil"] as Instant?)?.takeIf { it.isAfter(clock()) }?.let(::stamp))

    fun list(userId: String) = StandInServer.Answer(200, of(userId).values.map(::view))

    fun get(userId: String, id: String) = answer(of(userId)[id])

    /** Claims a home: its facts and last purchase fill the record; one claim per home and user. */
    fun claim(userId: String, body: Json): StandInServer.Answer {
        val addressId = (body["address_id"] as? Number)?.toLong() ?: throw BadRequest("address_id is required")
        val home = data.home(addressId) ?: return StandInServer.Answer(404, mapOf("message" to "No such home"))
        of(userId).values.firstOrNull { it["address_id"] == addressId }?.let { return StandInServer.Answer(409, mapOf("message" to "Already claimed")) }
        val sale = home.objs("sales").maxByOrNull { it.str("date")!! }
        val baths = home.num("baths")!!
        val now = stamp(clock())
        val claim = linkedMapOf<String, Any?>("id" to "h${ids.incrementAndGet()}", "address_id" to addressId, "slug" to home["slug"],
            "beds" to home["beds"], "baths_full" to baths.toInt(), "baths_partial" to if (baths % 1 > 0) 1 else 0,
            "living_area" to home["sqft"], "lot_size" to home.num("lot"), "room_count" to home["rooms"],
            "sale_date" to sale?.get("date"), "sale_price" to sale?.num("price"),
            "principal" to sale?.num("price")?.let { (it * 0.8).roundToInt().toDouble() }, "rate" to 4.5, "terms" to "30yr",
            "created" to now, "updated" to now, "verified" to false, "failed_count" to 0)
        of(userId)[claim["id"] as String] = claim
        return StandInServer.Answer(200, view(claim))
    }

    /** Applies the fields sent as `{"value": ..., "overridden": true}`. */
    fun update(userId: String, id: String, body: Json): StandInServer.Answer {
        val claim = of(userId)[id] ?: return answer(null)
        val fields = setOf("baths_full", "beds", "baths_partial", "living_area", "lot_size", "principal", "rate", "room_count",
            "sale_date", "sale_price", "terms")
        for ((key, item) in body) {
            if (key !in fields || item !is Map<*, *>) continue
            val value = item["value"]
            if (value is Number && value.toDouble() < 0) throw BadRequest("$key cannot be negative")
            claim[key] = value
        }
        claim["updated"] = stamp(clock())
        return StandInServer.Answer(200, view(claim))
    }

    fun delete(userId: String, id: String) = StandInServer.Answer(if (of(userId).remove(id) != null) 204 else 404)

    private fun locked(claim: Map<String, Any?>) = (claim["_lockedUntil"] as Instant?)?.isAfter(clock()) == true

    /** Three questions from the home's facts, each with the right answer among made-up ones. */
    private fun questions(home: Json): List<Triple<String, String, List<String>>> {
        val year = home.int("yearBuilt")!!
        val beds = home.int("beds")!!
        val saleYear = home.objs("sales").maxByOrNull { it.str("date")!! }?.str("date")?.take(4)?.toInt() ?: LocalDate.now().year
        fun options(right: Int, step: Int) = listOf(right - 2 * step, right - step, right, right + step).map { it.toString() }
            .let { list -> list.drop(right % 4) + list.take(right % 4) }
        return listOf(
            Triple("year_built", "In what year was the home built?", options(year, 5)),
            Triple("bedrooms", "How many bedrooms does the home have?", options(beds, 1).filter { it.toInt() > 0 }),
            Triple("purchase_year", "In what year was the home last bought?", options(saleYear, 2)))
    }

    private fun rightAnswer(home: Json, questionId: String) = when (questionId) {
        "year_built" -> home.int("yearBuilt").toString()
        "bedrooms" -> home.int("beds").toString()
        "purchase_year" -> home.objs("sales").maxByOrNull { it.str("date")!! }?.str("date")?.take(4)
        else -> null
    }

    fun questions(userId: String, id: String): StandInServer.Answer {
        val claim = of(userId)[id] ?: return answer(null)
        val home = data.home((claim["address_id"] as Number).toLong())!!
        return StandInServer.Answer(200, mapOf("home" to view(claim), "is_locked" to locked(claim),
            "questions" to if (locked(claim)) emptyList() else questions(home).map { (qid, text, answers) ->
                mapOf("id" to qid, "text" to text, "answers" to answers) }))
    }

    /** All questions answered rightly verifies the home; otherwise a failure is counted, and enough lock it out. */
    fun answer(userId: String, id: String, body: Json): StandInServer.Answer {
        val claim = of(userId)[id] ?: return answer(null)
        if (locked(claim)) return StandInServer.Answer(200, mapOf("home" to view(claim), "is_locked" to true, "success" to false))
        val home = data.home((claim["address_id"] as Number).toLong())!!
        val given = body.objs("answers").associate { it.str("question_id") to it.str("text") }
        val right = questions(home).all { (qid, _, _) -> given[qid] == rightAnswer(home, qid) }
        if (right) {
            claim["verified"] = true
        } else {
            claim["failed_count"] = (claim["failed_count"] as Int) + 1
            if (claim["failed_count"] as Int >= maxFailures) claim["_lockedUntil"] = clock() + lockout
        }
        claim["updated"] = stamp(clock())
        return StandInServer.Answer(200, mapOf("home" to view(claim), "is_locked" to locked(claim), "success" to right))
    }
}
