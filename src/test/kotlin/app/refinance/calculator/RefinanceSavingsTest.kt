/*
 * Drives the refinance calculator through RefinanceDetailPresenter and checks which schedules it
 * asks for and the payment and saving it shows. The local server serves loan terms and works out
 * each schedule from the request body. Requests wait for a pause in typing on the test clock, and
 * typing() moves that clock forward so a pending request is sent. The expected balance comes from
 * the original loan's schedule, as the server computes it.
 */
package app.refinance.calculator

import app.calculator.viewmodel.ApiClient
import app.testing.AppAgainstLocalServer
import app.testing.MortgageServer
import app.testing.MortgageServer.monthlyPayment
import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/** The refinance page's calculator: what a new rate saves each month on the home's loan. */
class RefinanceSavingsTest : AppAgainstLocalServer() {

    /**
     * Only loan terms and schedules are answered; every other request gets null.
     */
    override fun respond(request: Sent): String? = when (request.path) {
        "/v2/mortgage/renvirex" -> MortgageServer.TERMS
        "/v2/mortgage/schedule" -> MortgageServer.schedule(request.body)
        else -> null
    }

    /**
     * The home is parsed from the server's JSON fixtures with the app's own mapper, so the test
     * reads the same fields the app does.
     */
    private val home = HomeOwnerPropertyModel(
        ApiClient.mapper.readValue(MortgageServer.OWNED_HOME, HomeOwnerProperty::class.java),
        ApiClient.mapper.readValue(MortgageServer.HOME_DATA, HomeData::class.java)
    )

    /**
     * Turns each schedule request, in the order sent, into "rate% of amount from date", so a whole
     * sequence can be compared as strings.
     */
    private fun schedulesAsked() = sent.filter { it.path == "/v2/mortgage/schedule" }.map { JSONObject(it.body) }
        .map { "${it.getDouble("interest_rate")}% of ${it.getInt("loan_amount")} from ${it.getString("loan_date")}" }

    /**
     * Moves the test clock 400 ms, which these asserts show is enough for a pending request to go
     * out.
     */
    private fun typing() = clock.advanceTimeBy(400, TimeUnit.MILLISECONDS)

    @Test
    fun aNewRateIsPricedOnTheBalanceLeftAndItsSavingAgainstTodaysPaymentShown() {
        val presenter = RefinanceDetailPresenter()
        presenter.toItems(home)
        // toItems creates the calculator view model, so it can only be read after that call.
        val calculator = presenter.refinanceCalculatorViewModel!!

        typing() // the loan as taken out (the estimate card asked for it already)
        typing() // the balance left, over a new 30 years from today
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        // Rebuilds the first schedule with the same function the server used, so the test knows
        // the balance without reading the app's state.
        val original = JSONObject(MortgageServer.schedule(sent.first { it.path == "/v2/mortgage/schedule" }.body))
        val left = (0 until original.getJSONArray("payments").length()).map { original.getJSONArray("payments").getJSONObject(it) }
            .first { it.getString("date") == "2026-01-01" }.getInt("balance")
        // The new loan's amount and its starting balance are both the balance left, not the
        // original 250000.
        assertEquals(left, calculator.loanAmount)
        assertEquals(left, calculator.initialBalance)

        calculator.updateInterestRate("3.25%")
        typing()

        // Three requests, in order: the original loan, the balance at the old rate from today, and
        // the balance at the new rate from today.
        assertEquals(listOf("4.5% of 250000 from 2015-06-01", "4.5% of $left from $today", "3.25% of $left from $today"), schedulesAsked())
        assertEquals(monthlyPayment(3.25, left), calculator.monthlyPayment)
        // The saving is the original loan's payment at 4.5% minus the new payment on the balance
        // at 3.25%.
        assertEquals(monthlyPayment(4.5, 250000) - monthlyPayment(3.25, left), calculator.paymentDifference)
        assertEquals(30, calculator.termYears)
        assertEquals(false, calculator.loading)

        // the same rate typed again asks for nothing; rates typed faster than the pause are asked for once
        calculator.updateInterestRate("3.25")
        // "3.25" without the % matches the rate already priced, so it asks for nothing. 3.0 and
        // 2.75 arrive within one pause, so only 2.75 is sent.
        calculator.updateInterestRate("3.0")
        calculator.updateInterestRate("2.75")
        typing()
        // drop(3) skips the three earlier requests, leaving exactly one new one.
        assertEquals("2.75% of $left from $today", schedulesAsked().drop(3).single())
        assertEquals(monthlyPayment(4.5, 250000) - monthlyPayment(2.75, left), calculator.paymentDifference)
    }
}
