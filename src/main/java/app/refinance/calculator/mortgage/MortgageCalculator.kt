/*
 * Runs an interactive refinance calculator as a list item. Each edit to rate, loan amount, extra
 * payment or term builds a request body and pushes it into a subject, and a pipeline set up in
 * init (optionally debounced) loads a schedule from the injected calculation repository.
 * onCalculationComplete writes payment, difference and term years, then notifies data binding. The
 * first schedule is kept as a baseline. When the property has refinance info, that schedule's
 * balance at index 0 replaces the loan amount and a second calculation runs from today's date.
 * loading is set when a request enters the stream and cleared by the completion or failure
 * handlers.
 */
package app.refinance.calculator.mortgage

import androidx.databinding.BaseObservable
import app.rx.observeOnMainSingle
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.mortgage.LoanTerm
import app.mortgage.calc.MortgageCalculator as MortgageCalculationRepository
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import com.veldavan.dal.network.services.mortgage.MortgageScheduleBody
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.util.digitsOnly
import app.util.formatDecimal
import app.analytics.EventCategory
import app.analytics.EventName
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A null debounceMs turns debouncing off. onScheduleLoaded receives every schedule, including the
 * all-null one that stands in for a failed load.
 */
class MortgageCalculator(private val homeOwnerPropertyModel: HomeOwnerPropertyModel, private val onScheduleLoaded: ((MortgageSchedule) -> Unit)? = null, debounceMs: Long? = 400L) : BaseObservable(), ListItem, KoinComponent {
    private val mortgageCalculationRepository by inject<MortgageCalculationRepository>()
    private val analyticsUtility by inject<AnalyticsUtility>()
    /**
     * A PublishSubject keeps no value, so emissions reach only the pipeline subscribed in init;
     * the requestCalculation call at the end of init therefore comes after that subscription.
     */
    private val requestSubject = PublishSubject.create<MortgageScheduleBody>()
    /**
     * Holds the schedule pipeline subscription; nothing in this class disposes it, so the owner
     * must.
     */
    val disposables = CompositeDisposable()

    /**
     * First schedule received: it is the baseline for paymentDifference and also marks that the
     * refinance recalculation has happened.
     */
    private var initialSchedule: MortgageSchedule? = null
    var initialBalance: Int? = null
        private set
    var loading = false
        set(value) {
            field = value
            notifyPropertyChanged(156)
        }
    private var terms: List<LoanTerm>? = null
    var additionalMonthlyPayment = 0
    var monthlyPayment = 0
        private set
    var termYears = 0
        private set
    private var _current: String? = null
    /**
     * Baseline payment minus latest payment, so a positive value means the new payment is lower,
     * e.g. 1500 - 1350 = 150.
     */
    var paymentDifference = 0
        private set

    var selectedTerm: LoanTerm? = homeOwnerPropertyModel.homeData?.loanTerm
    var currentTermLabel: String? = null

    /**
     * Terms load only when this is subscribed, and cache() replays the list to later subscribers
     * without loading again. The map stores the terms first so labelForTermId and updateLoanTerm
     * can use them, and picks the first term without fetching if none is selected.
     */
    val termsObservable =  mortgageCalculationRepository.getRenviRex()
            .map { loadedTerms ->
                terms = loadedTerms

                if (selectedTerm == null) {
                    updateLoanTerm(0, false)
                }

                loadedTerms
            }
            .observeOnMainSingle()
            .cache()

    private var _interestRate: Float
    var interestRate: Float
        get() = _interestRate
        set(value) {
            _interestRate = value
        }
    val homeOwnerProperty: HomeOwnerPropertyModel
        get() = homeOwnerPropertyModel
    val mortgageRepository: MortgageCalculationRepository
        get() = mortgageCalculationRepository
    val analytics: AnalyticsUtility
        get() = analyticsUtility
    var renviRex: List<LoanTerm>?
        get() = terms
        set(value) {
            terms = value
        }
    var saleDate: Date
        private set
    var loanAmount: Int

    init {
        // At this point selectedTerm is still the homeData term, because the loanTerm replacement
        // below runs after this line.
        _interestRate = homeOwnerPropertyModel.interestRate ?: selectedTerm?.interestRate ?: mortgageCalculationRepository.interestRate
        saleDate = homeOwnerPropertyModel.saleDate ?: Date()
        loanAmount = homeOwnerPropertyModel.getLoanAmountWithDefault()
        homeOwnerPropertyModel.loanTerm?.let { loanTerm ->
            selectedTerm = LoanTerm(loanTerm)
        }

        // loading is set before the debounce, so it shows at once; three keystrokes inside 400 ms
        // set it three times, but only the last body is sent.
        val timeoutRequestSubject = requestSubject.doOnNext { loading = true }
        val debouncedRequest = debounceMs?.let { timeoutRequestSubject.debounce(it, TimeUnit.MILLISECONDS) } ?: timeoutRequestSubject

        //Invokes the API to load the mortgage schedule
        debouncedRequest
                .flatMap { body -> mortgageCalculationRepository.loadSchedule(body, homeOwnerPropertyModel.property.address.id).toObservable()
                        .onErrorReturn { Timber.e(it); MortgageSchedule(null, null, null, null) } }
                .subscribe(this::onCalculationComplete, this::onCalculationFail)
                .also { disposables.add(it) }

        requestCalculation()
    }

    internal fun labelForTermId(termId: String) = terms?.firstOrNull { it.id == termId }?.label

    internal fun onCalculationComplete(schedule: MortgageSchedule) {
        // A missing or negative payment is shown as 0.
        monthlyPayment = (schedule.monthlyPayment ?: 0).coerceAtLeast(0)
        notifyPropertyChanged(90)
        // On the first result initialSchedule is still null (it is set below), so the difference
        // is first computed on the second result.
        initialSchedule?.monthlyPayment?.let { initialPayment ->
            schedule.monthlyPayment?.let { currentPayment ->
                paymentDifference = initialPayment - currentPayment
                notifyPropertyChanged(217)
            }
        }
        // Payment count is taken from numberOfPayments, then the payments list size, and
        // integer-divided by 12: 360 gives 30 and 185 gives 15.
        termYears = (schedule.numberOfPayments ?: schedule.payments?.size ?: 0) / 12
        notifyPropertyChanged(158)
        onScheduleLoaded?.invoke(schedule)

        if (initialSchedule == null) {
            initialSchedule = schedule
            if (homeOwnerPropertyModel.hasRefinanceInfo) {
                // Recalculate from the current balance of the first schedule
                schedule.getBalance(homeOwnerPropertyModel, 0)?.let { balance ->
                    loanAmount = balance.toInt()
                    initialBalance = loanAmount
                    saleDate = Date()
                    notifyPropertyChanged(157)
                    requestCalculation()
                }
            } else {
                loading = false
            }
        } else {
            loading = false
        }
    }

    /**
     * Only errors that get past onErrorReturn arrive here, and such an error ends the subscription
     * made in init.
     */
    internal fun onCalculationFail(e: Throwable) {
        loading = false
        Timber.e(e)
    }

    fun requestCalculation() {
        // The date is formatted in UTC, so the day sent does not shift with the device time zone.
        requestSubject.onNext(MortgageScheduleBody(selectedTerm?.id,
                additionalMonthlyPayment,
                _interestRate,
                loanAmount,
                SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(saleDate),
                0))
    }

    /** A new interest rate typed in ("4.5", "4.5%"): the schedule is calculated again for it. */
    fun updateInterestRate(text: String?) {
        // Null or unparsable text returns here, leaving the rate unchanged and sending no request;
        // the same rate also sends nothing.
        val rate = text?.formatDecimal()?.toFloatOrNull() ?: return
        if (rate == _interestRate) return
        _interestRate = rate
        requestCalculation()
    }

    /** A new loan amount typed in ("250,000"): the schedule is calculated again for it. */
    fun updateLoanAmount(text: String?) {
        // Null or unparsable text keeps the current amount and sends nothing.
        val amount = text?.let { digitsOnly(it) }?.toIntOrNull() ?: return
        if (amount == loanAmount) return
        loanAmount = amount
        requestCalculation()
    }

    /** A new additional monthly payment typed in ("500"): the schedule is calculated again with it. */
    fun updateAdditionalMonthlyPayment(text: String?) {
        // Unlike the rate and amount updates, empty or unparsable text becomes 0, so clearing the
        // field resets the extra payment and recalculates.
        val payment = text?.let { digitsOnly(it) }?.toIntOrNull() ?: 0
        if (payment == additionalMonthlyPayment) return
        additionalMonthlyPayment = payment
        requestCalculation()
    }

    /** Tells the bound input fields to show the current rate, amount, payment and term again. */
    fun refreshInputs() {
        // Refreshes every bound property at once.
        notifyChange()
    }

    fun hasRequiredInputs() = homeOwnerPropertyModel.interestRate != null && homeOwnerPropertyModel.loanTerm != null

    // Headline over the calculator: the owner's current loan, its term and rate (null until both are known)
    val headline: String?
        get() {
            val rate = homeOwnerPropertyModel.interestRate ?: return null
            val termId = homeOwnerPropertyModel.loanTerm ?: return null
            return "Current loan: ${labelForTermId(termId) ?: termId} at $rate%"
        }

    fun updateLoanTerm(index: Int, shouldFetch: Boolean = true) {
        //get selected term
        val selectedLoanTerm = terms?.let {
            // A null term list or an out-of-range index returns from updateLoanTerm with nothing
            // changed.
            if (index < it.count()) return@let it[index]
            return
        } ?: return

        // Picking the current term again sends no notifications, no request and no analytics
        // event.
        if (selectedLoanTerm == selectedTerm) return

        selectedTerm = selectedLoanTerm
        notifyPropertyChanged(71)
        notifyPropertyChanged(70)

        //Fetch new calculations for the updated term
        if (shouldFetch) requestCalculation()

        // Logged on every real change, including the automatic first-term pick made when terms
        // load.
        analyticsUtility.logEvent(EventName.ClickOwnerRefiCalcTerms, EventCategory.Homeowner)
    }

    /**
     * Identity follows equals, and content is always reported the same, so list diffing never
     * rebinds this item; updates reach the view through binding notifications.
     */
    override fun areItemsTheSame(item: ListItem) = item == this

    override fun areContentsTheSame(item: ListItem) = true
}
