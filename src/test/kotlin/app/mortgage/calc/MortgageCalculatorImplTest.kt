/*
 * Checks MortgageCalculatorImpl's conversions between down-payment amount and percent, and from
 * loan-term months to years. It builds the calculator on a MortgageAPI stub whose loan-term list
 * is empty and whose other calls throw.
 */
package app.mortgage.calc

import android.app.Application
import com.veldavan.dal.network.services.mortgage.MortgageAPI
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MortgageCalculatorImplTest {

    // Only the loan-term list is fetched when the calculator is built; nothing else reaches the API here.
    private val api = object : MortgageAPI {
        override fun getRenviRex() = Single.just(emptyList<com.veldavan.dal.network.services.mortgage.LoanTerm>())
        override fun calculate(model: com.veldavan.dal.network.services.mortgage.MortgageCalculationModel) = throw UnsupportedOperationException()
        override fun schedule(body: com.veldavan.dal.network.services.mortgage.MortgageScheduleBody) = throw UnsupportedOperationException()
        override fun summary(slug: String) = throw UnsupportedOperationException()
    }
    private val calculator = MortgageCalculatorImpl(api)

    @Test
    fun downPaymentConvertsBetweenAmountAndPercentOfPriceCappedAtTheWholePrice() {
        // 50,000 of 250,000 is 20%.
        assertEquals(20f, calculator.calculatePercent(50_000, 250_000))
        assertEquals(33.3f, calculator.calculatePercent(1, 3)) // one decimal place
        // 300,000 would be 120% of the price, so it is capped at 100.
        assertEquals(100f, calculator.calculatePercent(300_000, 250_000))

        assertEquals(50_000, calculator.calculateAmount(20f, 250_000))
        // 150% would be 375,000, so it is capped at the whole price of 250,000.
        assertEquals(250_000, calculator.calculateAmount(150f, 250_000))
    }

    @Test
    fun loanTermInMonthsBecomesYearsAndMissingTermBecomesZero() {
        // 360 months ÷ 12 = 30 years.
        assertEquals(30, calculator.toMonths(360f))
        assertEquals(0, calculator.toMonths(null))
        // Both a null and a zero term give 0.
        assertEquals(0, calculator.toMonths(0f))
    }
}
