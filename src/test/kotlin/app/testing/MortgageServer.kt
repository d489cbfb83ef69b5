package app.testing

import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * What the consumer API's mortgage service answers: the loan terms, and for a schedule request a fixed-rate
 * schedule over 30 years (monthly payments from the month after the loan date, extra principal paid with each).
 */
object MortgageServer {

    /**
     * The term is in months: 360 is 30 years.
     */
    const val TERMS = """[{"id":"30yr","label":"30 year fixed","interest_rate":4.5,"term":360}]"""

    fun monthlyPayment(ratePercent: Double, amount: Int): Int = exactPayment(ratePercent / 1200, amount).roundToInt()

    /**
     * Rate is monthly. For 250,000 at 4.5% (0.00375 a month), this is about 1,266.71, which rounds
     * to 1,267.
     */
    private fun exactPayment(rate: Double, amount: Int) = amount * rate / (1 - (1 + rate).pow(-360))

    fun schedule(requestBody: String): String {
        val body = JSONObject(requestBody)
        val rate = body.getDouble("interest_rate") / 1200
        val amount = body.getInt("loan_amount")
        val extra = body.optInt("additional_monthly_payment")
        val payment = exactPayment(rate, amount)
        // Starts on the first of the loan's month, so the first payment falls in the following
        // month.
        var month = LocalDate.parse(body.getString("loan_date")).withDayOfMonth(1)
        var balance = amount.toDouble()
        var interestTotal = 0.0
        val payments = JSONArray()
        // Stops once the balance would round to zero, or at 360 payments. Extra principal ends the
        // schedule sooner.
        while (balance > 0.5 && payments.length() < 360) {
            month = month.plusMonths(1)
            val interest = balance * rate
            // Capped at the balance, so the last payment never drives it negative.
            val principal = minOf(payment - interest + extra, balance)
            balance -= principal
            interestTotal += interest
            payments.put(JSONObject()
                .put("date", month.toString()).put("balance", balance.roundToInt()).put("payment", payment.roundToInt())
                .put("interest_paid", interest.roundToInt()).put("principal_paid", (principal - extra).coerceAtLeast(0.0).roundToInt())
                .put("additional_principal", extra))
        }
        return JSONObject().put("monthly_payment", payment.roundToInt()).put("num_of_payments", payments.length())
            .put("total_interest_paid", interestTotal.roundToInt()).put("payments", payments).toString()
    }

    /** A home owned since June 2015 with a 4.5% 30-year loan of $250,000, its values forecast from January 2026. */
    const val OWNED_HOME = """{"address":{"hcAddressId":42,"slug":"1-main-st-oakland-ca"},
        "zip":{"hpiForecast":[{"month":"2026-01-01","adjustedValue":610000},{"month":"2026-02-01","adjustedValue":612000}]}}"""
    const val HOME_DATA = """{"address_id":42,"slug":"1-main-st-oakland-ca","id":"h1","principal":250000,"rate":4.5,
        "terms":"30yr","sale_date":"2015-06-01"}"""
}
