package app.mortgage

import com.veldavan.veldavan.MainApplication
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * The listing's mortgage calculator against the started app: the property comes from the property graph and the
 * monthly payment from the mortgage API, both a local server that answers with the amortization formula.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MortgageCalculatorViewModel2Test {

    /**
     * The application Robolectric created for this test; its onCreate is run again below, once the
     * local server and schedulers are in place.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val server = MockWebServer()
    private val computation = TestScheduler()
    /**
     * Synchronized because MockWebServer calls the dispatcher on its own thread while the test
     * reads the list.
     */
    private val calculations: MutableList<JSONObject> = Collections.synchronizedList(mutableListOf())

    /** Listing price by address id; each pays 6,000 a year in taxes. */
    private val listPrices = mapOf(42L to 400_000, 43L to 80_000)

    /** The monthly principal and interest of a loan at a yearly rate over a number of months. */
    private fun amortized(loan: Double, yearlyRatePercent: Double, months: Int): Double {
        // A yearly percent becomes a monthly fraction: divide by 100, then by 12. For example, 6.0
        // becomes 0.005.
        val r = yearlyRatePercent / 1200
        return loan * r / (1 - (1 + r).pow(-months))
    }

    @Before
    fun startTheAppAgainstALocalServer() {
        // One dispatcher serves both APIs. It routes by path, and any other path gets a 404.
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/graphql" -> {
                    // The address id is taken from the GraphQL variables. If it is missing, `!!`
                    // throws and the request fails.
                    val id = Regex(""""addressId"\s*:\s*(\d+)""").find(request.body.readUtf8())!!.groupValues[1].toLong()
                    MockResponse().setBody("""{"data":{"propertyLookup":{"address":{"hcAddressId":$id,"slug":"home-$id"},
                        "listPrice":${listPrices.getValue(id)},"latestAssessment":{"taxSummary":{"amount":6000,"year":2025}}}}}""")
                }
                "/v2/mortgage/renvirex" -> MockResponse().setBody(
                    """[{"id":"30yr","interest_rate":6.0,"is_arm":false,"label":"30 Year Fixed","term":360},
                        {"id":"15yr","interest_rate":5.5,"is_arm":false,"label":"15 Year Fixed","term":180}]""")
                "/v2/mortgage/calculate" -> {
                    // The body can be read only once. It is parsed here and kept, so tests can
                    // check both what was sent and how many calculations ran.
                    val body = JSONObject(request.body.readUtf8()).also { calculations += it }
                    val loan = body.getDouble("home_price") - body.getDouble("down_payment")
                    // Any id other than "30yr" is priced as the 15-year term, which matches the
                    // two terms the loan-term list offers.
                    val months = if (body.getString("mortgage_id") == "30yr") 360 else 180
                    MockResponse().setBody("""{"loan_amount":$loan,"monthly_payment":${amortized(loan, body.getDouble("interest_rate"), months)},"monthly_pmi":0}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        })
        server.start()
        // Both base URLs must be set before app.onCreate() so the restarted app talks only to the
        // local server.
        System.setProperty("consumerAPI", server.url("/").toString())
        System.setProperty("graphQLAPI", server.url("/").toString())
        // io work and main-thread delivery run in the test's thread; the calculator's debounce runs on test time
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The debounce waits on this TestScheduler. It fires only when a test calls advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { computation }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        // The app starts after the URLs and schedulers are set, so everything it builds at start
        // uses them.
        app.onCreate()
    }

    @After
    fun stop() {
        // Koin and Sentry are shut down so the next test's app.onCreate() can start them again.
        stopKoin().also { io.sentry.Sentry.close() }
        // The scheduler overrides are reset so they do not leak into other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        System.clearProperty("consumerAPI")
        System.clearProperty("graphQLAPI")
        server.shutdown()
    }

    /**
     * The payment is a Float, so it is compared within a cent. `!!` fails the test if no payment
     * has arrived.
     */
    private fun assertPayment(expected: Double, actual: Float?) = assertEquals(expected, actual!!.toDouble(), 0.01)

    @Test
    fun theMonthlyPaymentIsTheAmortizedLoanPlusInsuranceAndMonthlyTaxes() {
        // Building the calculator sends the first calculation at once. calculations.single() below
        // needs no time advance.
        val calculator = MortgageCalculatorViewModel2(42L)

        // 20% down on the listing price, the first loan term's rate; 100 insurance and 6,000/12 taxes a month
        assertEquals("400000 80000 20.0 30yr 6.0", calculations.single().let { body ->
            listOf("home_price", "down_payment", "down_payment_pct", "mortgage_id", "interest_rate").joinToString(" ") { body.get(it).toString() }
        })
        // The loan is 400,000 less 20% (80,000), so 320,000 at 6% over 360 months, about 1,918.56.
        // Adding 100 insurance and 500 taxes gives 2,518.56.
        assertPayment(amortized(320_000.0, 6.0, 360) + 100 + 500, calculator.monthlyPayment)
        assertPayment(2_518.56, calculator.monthlyPayment)

        // a down payment in percent becomes an amount; the 15-year term, then a typed rate; edits in a burst are one request
        DownPaymentPercentHandler(calculator)("25")
        // Index 1 picks the second entry of the loan-term list, "15yr" at 5.5%. The typed 7.5 then
        // replaces that rate.
        calculator.updateLoanTerm(1)
        InterestRateUpdater(calculator)("7.5")
        // 400 ms is past the debounce, so the three edits above produce a single request.
        computation.advanceTimeBy(400, TimeUnit.MILLISECONDS)
        // Two requests: the first one at construction and one for the burst.
        assertEquals(2, calculations.size)
        assertEquals("100000 15yr 7.5", calculations.last().let { "${it.get("down_payment")} ${it.get("mortgage_id")} ${it.get("interest_rate")}" })
        // 25% of 400,000 is 100,000 down, so 300,000 at 7.5% over 180 months, plus 600.
        assertPayment(amortized(300_000.0, 7.5, 180) + 600, calculator.monthlyPayment)

        // a down payment in dollars becomes a percent of the price
        DownPaymentDollarUpdater(calculator)("$60,000")
        computation.advanceTimeBy(400, TimeUnit.MILLISECONDS)
        // 60,000 of 400,000 is 15 percent, and that is the value loanAmount holds.
        assertEquals(15.0f, calculator.loanAmount)
        // 400,000 − 60,000 leaves 340,000 at 7.5% over 180 months, plus 600.
        assertPayment(amortized(340_000.0, 7.5, 180) + 600, calculator.monthlyPayment)
    }

    @Test
    fun aRememberedDownPaymentIsCappedAtTheNextHomesPrice() {
        val first = MortgageCalculatorViewModel2(42L)
        // 100,000 is more than the next home's 80,000 price.
        DownPaymentDollarUpdater(first)("100000")
        computation.advanceTimeBy(400, TimeUnit.MILLISECONDS)

        // the cheaper home starts from the down payment chosen before, but never above its price
        val second = MortgageCalculatorViewModel2(43L)
        // The remembered 100,000 is cut to the 80,000 price, and that amount is what
        // downPaymentPercent holds.
        assertEquals(80_000, second.downPaymentPercent)
        // The whole price is down, so 100 percent.
        assertEquals(100f, second.loanAmount)
        // The capped amount, not the remembered one, is sent in the first request.
        assertEquals(80_000, calculations.last().getInt("down_payment"))
        // nothing to borrow: insurance and taxes only
        assertPayment(600.0, second.monthlyPayment)
    }
}
