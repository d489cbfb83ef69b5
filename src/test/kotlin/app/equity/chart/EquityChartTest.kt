/*
 * Drives RefinanceDetailPresenter with an owned home parsed from fixtures. The stubbed server
 * returns the loan terms and a schedule built from each request body. The test clock advances in
 * 400 ms steps to release scheduled work, and the test then compares the equity graph's balance
 * line with the schedule's payments, both for a full-term loan and for one paid off early.
 */
package app.equity.chart

import app.calculator.viewmodel.ApiClient
import app.refinance.calculator.RefinanceDetailPresenter
import app.testing.AppAgainstLocalServer
import app.testing.MortgageServer
import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The refinance page's equity chart: the loan's balance over its payments, for each schedule the calculator gets. */
class EquityChartTest : AppAgainstLocalServer() {

    /**
     * The schedule is computed from the posted body, so its payments follow whatever the
     * calculator sent.
     */
    override fun respond(request: Sent): String? = when (request.path) {
        "/v2/mortgage/renvirex" -> MortgageServer.TERMS
        "/v2/mortgage/schedule" -> MortgageServer.schedule(request.body)
        else -> null
    }

    private val home = HomeOwnerPropertyModel(
        ApiClient.mapper.readValue(MortgageServer.OWNED_HOME, HomeOwnerProperty::class.java),
        ApiClient.mapper.readValue(MortgageServer.HOME_DATA, HomeData::class.java)
    )

    /**
     * Moves the test scheduler 400 ms forward, running any work due in that window.
     */
    private fun typing() = clock.advanceTimeBy(400, TimeUnit.MILLISECONDS)

    @Test
    fun theBalanceLineKeepsTenPaymentsSpreadOverTheLoanOrEveryPaymentOfAShortOne() {
        val presenter = RefinanceDetailPresenter()
        presenter.toItems(home)
        val graph = presenter.equityDebtGraphViewModel!!
        val models = graph.models.test()
        typing()
        typing()

        val loan = presenter.calculationChangeSubject.value!!
        val balances = loan.payments!!.map { it.balance!!.toFloat() }
        assertEquals(360, balances.size)
        val line = models.values().last().balanceLineChart.dataSource
        // For 360 payments the line keeps ten points at indices i × 359 / 9, rounded. For example,
        // 4 × 359 / 9 ≈ 159.6 gives 160, and 5 × 359 / 9 ≈ 199.4 gives 199. Each value is divided
        // by the first balance, so the first point is 1.
        assertEquals(10, line.count)
        // the first and the last payment and eight spread evenly between, each balance against the first
        assertEquals(listOf(0, 40, 80, 120, 160, 199, 239, 279, 319, 359).map { balances[it] / balances[0] },
            (0 until 10).map { line.getNormalizedValue(it) })
        // Times are spaced evenly from 0 to 1 in steps of 1/9.
        assertEquals((0 until 10).map { "%.3f".format(it / 9f) }, (0 until 10).map { "%.3f".format(line.getNormalizedTime(it)) })
        assertEquals(loan.payments!!.first(), graph.selectedPayment)
        // the balance axis runs from nothing owed to the first balance, in four ticks
        val axis = BalanceEntry(loan)
        // The ticks sit at thirds of the first balance: 196.3K / 3 ≈ 65.4K and 2/3 of it ≈ 130.9K.
        assertEquals(listOf("$0", "\$65.4K", "\$130.9K", "\$196.3K"), (0 until 4).map { axis.getTickLabel(it) })

        // paid off within a few months: every payment is drawn
        presenter.refinanceCalculatorViewModel!!.updateAdditionalMonthlyPayment("$40,000")
        // An extra $40,000 a month pays the loan off within a few months, so the schedule is short
        // enough for every payment to be drawn.
        typing()
        val short = presenter.calculationChangeSubject.value!!.payments!!.map { it.balance!!.toFloat() }
        val shortLine = models.values().last().balanceLineChart.dataSource
        assertEquals(short.size, shortLine.count)
        assertEquals(short.map { it / short[0] }, (0 until short.size).map { shortLine.getNormalizedValue(it) })
        // The last payment leaves nothing owed.
        assertEquals(0f, short.last())
        assertEquals(listOf("0.000", "1.000"), listOf(0, short.size - 1).map { "%.3f".format(shortLine.getNormalizedTime(it)) })
        // The models stream emitted three times across the whole test.
        assertEquals(3, models.valueCount())
    }
}
