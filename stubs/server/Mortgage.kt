// Stand-in for the app maker's servers (a test helper, not part of the app): the mortgage service (payments and
// amortization computed, the loan terms of the data set) and the lead endpoints (MLS notify, agent referrals).
package standin

import java.time.LocalDate
import java.util.Collections
import kotlin.math.pow
import kotlin.math.roundToInt

class Mortgage(private val data: DataSet) {

    private fun term(id: Any?) = data.list("loanTerms").firstOrNull { it["id"] == id } ?: data.list("loanTerms").first()

    fun loanTerms() = StandInServer.Answer(200, data.list("loanTerms").map {
        mapOf("id" to it["id"], "label" to it["label"], "interest_rate" to it["rate"], "term" to it["term"], "is_arm" to it["arm"])
    })

    /** The fixed monthly payment of a loan: P r / (1 - (1 + r)^-n), r the monthly rate, n the number of months. */
    fun payment(amount: Double, ratePercent: Double, months: Int): Double {
        val r = ratePercent / 1200
        return if (r == 0.0) amount / months else amount * r / (1 - (1 + r).pow(-months))
    }

    fun calculate(body: Json): StandInServer.Answer {
        val price = body.num("home_price")?.takeIf { it > 0 } ?: throw BadRequest("home_price must be above 0")
        val down = body.num("down_payment")?.takeIf { it > 0 } ?: (price * (body.num("down_payment_pct") ?: 0.0) / 100)
        if (down > price) throw BadRequest("down_payment cannot exceed home_price")
        val term = term(body["mortgage_id"])
        val rate = body.num("interest_rate")?.takeIf { it > 0 } ?: term.num("rate")!!
        val loan = price - down
        val pct = down / price * 100
        val pmi = if (pct < 20) loan * 0.005 / 12 else 0.0
        return StandInServer.Answer(200, mapOf("down_payment" to down.roundToInt(), "down_payment_pct" to pct,
            "loan_amount" to loan.roundToInt(), "monthly_payment" to payment(loan, rate, term.int("term")!!), "monthly_pmi" to pmi))
    }

    /** Month by month from the month after the loan date: interest on the balance, the rest and any extra to principal. */
    fun schedule(body: Json): StandInServer.Answer {
        val amount = body.num("loan_amount")?.takeIf { it > 0 } ?: throw BadRequest("loan_amount must be above 0")
        val term = term(body["mortgage_id"])
        val months = term.int("term")!!
        val rate = body.num("interest_rate")?.takeIf { it > 0 } ?: term.num("rate")!!
        val extra = body.num("additional_monthly_payment") ?: 0.0
        var oneTime = body.num("one_time_payment") ?: 0.0
        val payment = payment(amount, rate, months)
        var month = (body.str("loan_date")?.let { LocalDate.parse(it.take(10)) } ?: LocalDate.now()).withDayOfMonth(1)
        var balance = amount
        var interestTotal = 0.0
        val payments = mutableListOf<Json>()
        while (balance > 0.5 && payments.size < months) {
            month = month.plusMonths(1)
            val interest = balance * rate / 1200
            val additional = minOf(extra + oneTime, (balance + interest - payment).coerceAtLeast(0.0))
            oneTime = 0.0
            val principal = minOf(payment - interest, balance)
            balance -= principal + additional
            interestTotal += interest
            payments += mapOf("date" to month.toString(), "balance" to balance.coerceAtLeast(0.0).roundToInt(),
                "payment" to payment.roundToInt(), "interest_paid" to interest.roundToInt(),
                "principal_paid" to principal.roundToInt(), "additional_principal" to additional.roundToInt())
        }
        return StandInServer.Answer(200, mapOf("monthly_payment" to payment.roundToInt(), "num_of_payments" to payments.size,
            "total_interest_paid" to interestTotal.roundToInt(), "payments" to payments))
    }
}

/** MLS-coverage requests and agent referrals: validated, then kept for the server's run. */
class Leads(private val data: DataSet) {
    val received: MutableList<Json> = Collections.synchronizedList(mutableListOf())

    private val email = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    fun mlsNotify(body: Json): StandInServer.Answer {
        if (body.str("email")?.let(email::matches) != true && body["user_id"] == null) throw BadRequest("An e-mail or a user is required")
        val places = (body["place_ids"] as? List<*>).orEmpty()
        if (places.isEmpty() && (body["fips"] as? List<*>).isNullOrEmpty()) throw BadRequest("place_ids or fips is required")
        places.forEach { id -> if (data.places.none { it["id"] == id }) throw BadRequest("Unknown place $id") }
        received += body + mapOf("kind" to "mlsnotify")
        return StandInServer.Answer(204)
    }

    fun refer(body: Json, buyer: Boolean): StandInServer.Answer {
        listOf("first_name", "last_name").forEach { if (body.str(it).isNullOrBlank()) throw BadRequest("$it is required") }
        if (body.str("email")?.let(email::matches) != true) throw BadRequest("A valid email is required")
        if ((body.str("phone_number")?.count(Char::isDigit) ?: 0) !in 10..11) throw BadRequest("A valid phone_number is required")
        val property = body.obj("selected_property") ?: throw BadRequest("selected_property is required")
        val needed = if (buyer) listOf("city", "state_abbreviation") else listOf("address", "city", "zip", "home_type", "state_abbreviation")
        needed.forEach { if (property.str(it).isNullOrBlank()) throw BadRequest("selected_property.$it is required") }
        received += body + mapOf("kind" to if (buyer) "buyer" else "seller")
        return StandInServer.Answer(204)
    }
}
