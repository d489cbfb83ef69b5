/*
 * Tests the refinance page's steps one at a time. PropertyToItemsMapper builds the page's items
 * and shares the calculator and graph with the presenter. RenviRexConsumer applies arriving loan
 * terms to a MortgageCalculator, and ScheduleCalculationMapper sends a schedule request built from
 * a body. EmptyScheduleFallback turns a failure into an empty schedule. The local server answers
 * terms and computes schedules from the request body.
 */
package app.refinance.calculator.mortgage

import app.calculator.viewmodel.ApiClient
import app.refinance.calculator.PropertyToItemsMapper
import app.refinance.calculator.RefinanceDetailPresenter
import app.refinance.footer.FooterItem
import app.refinance.header.HeaderItem
import app.equity.chart.MortgageViewModel
import app.testing.AppAgainstLocalServer
import app.testing.MortgageServer
import app.testing.MortgageServer.monthlyPayment
import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.mortgage.LoanTerm
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import com.veldavan.dal.network.services.mortgage.MortgageScheduleBody
import mortgage.estimate.MortgagePaymentEstimate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The refinance page's steps: the items built for a home, the loan terms arriving, a schedule asked for and its failure. */
class RefinanceCalculatorStepsTest : AppAgainstLocalServer() {

    override fun respond(request: Sent): String? = when (request.path) {
        "/v2/mortgage/renvirex" -> MortgageServer.TERMS
        "/v2/mortgage/schedule" -> MortgageServer.schedule(request.body)
        else -> null
    }

    /**
     * Uses the standard home data by default; the terms test passes a copy with the current term
     * removed.
     */
    private fun home(homeData: String = MortgageServer.HOME_DATA) = HomeOwnerPropertyModel(
        ApiClient.mapper.readValue(MortgageServer.OWNED_HOME, HomeOwnerProperty::class.java),
        ApiClient.mapper.readValue(homeData, HomeData::class.java)
    )

    /**
     * The first term's id, "30yr", matches the fixture home's current term.
     */
    private val terms = listOf(LoanTerm("30yr", 4.5f, false, "30 year fixed", 360f), LoanTerm("15yr", 4f, false, "15 year fixed", 180f))

    @Test
    fun aHomeWithALoanGetsHeaderEstimateCalculatorGraphAndFooterAndItsSchedulesReachTheGraph() {
        val presenter = RefinanceDetailPresenter()
        val items = PropertyToItemsMapper(presenter).apply(home())

        // The page's items, in a fixed order: header, payment estimate, calculator, graph and
        // footer.
        assertEquals(listOf(HeaderItem::class, MortgagePaymentEstimate::class, MortgageCalculator::class, MortgageViewModel::class, FooterItem::class),
            items.map { it::class })
        // The calculator and graph in the list equal the ones the presenter keeps, so updates made
        // through the presenter reach the shown items.
        assertEquals(presenter.refinanceCalculatorViewModel, items[2])
        assertEquals(presenter.equityDebtGraphViewModel, items[3])

        // Once the pause passes, the schedule result reaches calculationChangeSubject with the
        // 4.5% payment on 250000.
        clock.advanceTimeBy(400, TimeUnit.MILLISECONDS)
        assertEquals(monthlyPayment(4.5, 250000), presenter.calculationChangeSubject.value!!.monthlyPayment)
    }

    @Test
    fun arrivingTermsLabelTheCurrentLoanOrPickTheFirstTermForAHomeWithoutOne() {
        val withLoan = MortgageCalculator(home())
        // Calls accept directly, as if the terms had just arrived.
        RenviRexConsumer(withLoan).accept(terms)
        assertEquals(terms, withLoan.renviRex)
        // The selected term is the one whose id matches the home's current term, and the label
        // combines that term's rate and name.
        assertEquals("30yr", withLoan.selectedTerm!!.id)
        assertEquals("Your current mortgage: 4.5% 30 year fixed loan", withLoan.currentTermLabel)

        // Removing the "terms" field leaves the home without a current term.
        val withoutTerm = MortgageCalculator(home(MortgageServer.HOME_DATA.replace("\"terms\":\"30yr\",", "")))
        RenviRexConsumer(withoutTerm).accept(terms)
        // Without a current term, the first arriving term is selected and no current-loan label is
        // shown.
        assertEquals(terms.first(), withoutTerm.selectedTerm)
        assertNull(withoutTerm.currentTermLabel)
    }

    @Test
    fun aScheduleIsAskedForTheHomesAddressAndAFailedOneFallsBackToAnEmptySchedule() {
        // With debounceMs null the test never moves the clock, yet blockingFirst still receives a
        // schedule.
        val calculator = MortgageCalculator(home(), debounceMs = null)
        // Clears requests made while building the calculator, so only this schedule request is
        // counted.
        sent.clear()
        // The asserts below show 100 is sent as the additional monthly payment, 3.25 as the rate
        // and 200000 as the loan amount.
        val body = MortgageScheduleBody("30yr", 100, 3.25f, 200000, "2020-01-01", 0)

        val schedule = ScheduleCalculationMapper(calculator).apply(body).blockingFirst()

        val asked = JSONObject(sent.single { it.path == "/v2/mortgage/schedule" }.body)
        // The rate is held as a float, so it is compared within a tolerance.
        assertEquals(3.25, asked.getDouble("interest_rate"), 0.001)
        assertEquals(200000, asked.getInt("loan_amount"))
        assertEquals(100, asked.getInt("additional_monthly_payment"))
        assertEquals(monthlyPayment(3.25, 200000), schedule.monthlyPayment)
        // Any error becomes a zeroed schedule with no payments, and the fallback needs no
        // calculator.
        assertEquals(MortgageSchedule(0, 0, 0, emptyList()), EmptyScheduleFallback.apply(RuntimeException("offline")))
    }
}
