/*
 * Keeps one property's mortgage inputs and monthly payment, notifying data-binding views as they
 * change. Construction loads the property, derives price, tax and down payment, loads loan terms
 * and runs a first calculation through CalculationRequester, which reports to
 * onCalculationComplete or onCalculationFail. Later requests go through requestCalculation into a
 * debounced subject. compositeDisposable holds every subscription until onCleared.
 */
package app.mortgage

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.rx.observeOnMainSingle
import app.rx.disposedBy
import app.util.formatDecimal
import com.veldavan.dal.network.services.mortgage.LoanTerm
import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import app.mortgage.calc.MortgageCalculator
import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import app.property.lookup.PropertyLookupService
import com.veldavan.dal.network.services.propertyService.models.Property
import app.analytics.AnalyticsUtility
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

@Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate")
class MortgageCalculatorViewModel2(propertyId: Long)
    : BaseViewModel(), KoinComponent {

    /**
     * Koin resolves these lazily, but the initializers below read mortgageCalculationService, so
     * it resolves during construction.
     */
    val mortgageCalculationService by inject<MortgageCalculator>()
    val analyticsUtility by inject<AnalyticsUtility>()
    private val resources by inject<Resources>()
    private val propertyRepository by inject<PropertyLookupService>()

    var property: Property? = null
    var listPrice = 0

    var calculationResult: MortgageCalculationResult? = null

    @JvmField
    var isCalculating = false
    /**
     * Filled by the first loan term load; loadRenviRex reuses it and updateLoanTerm indexes into
     * it.
     */
    var cachedRenviRex: List<LoanTerm>? = null

    @Suppress("MemberVisibilityCanBeInternal")
    val compositeDisposable = CompositeDisposable()


    // Calculation subject allows debouncing of the calculations
    private val calculationSubject: Subject<MortgageCalculationModel> = PublishSubject.create()

    val calculatorState:NumberFormatter = NumberFormatter()

    // Loan amount
    var loanAmount: Float = mortgageCalculationService.minDownPaymentPercent

    var downPaymentPercent = mortgageCalculationService.downPayment ?: 0

    var interestRate:Float = mortgageCalculationService.interestRate
    var insuranceAmount:Int = mortgageCalculationService.maxDownPaymentPercent
    var propertyTaxAmount:Int = mortgageCalculationService.noDownPayment
    var monthlyPayment:Float? = 0f
    /**
     * Starts from the service's stored term; updateLoanTerm writes new choices back there.
     */
    var loanTerm = mortgageCalculationService.selectedLoanTerm

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    init {
        propertyRepository.findById(propertyId)
                .subscribe(Consumer {
                    if (it != property) {
                        property = it
                        // With no list price and a valuation mean of 500000, listPrice becomes
                        // 500000; with neither, 0.
                        listPrice = it?.listPrice ?: it?.avm?.priceMean ?: 0
                        propertyTaxAmount =
                                mortgageCalculationService.toMonths(it?.latestAssessment?.taxSummary?.amount)
                        if (downPaymentPercent > listPrice) {
                            downPaymentPercent = listPrice
                        }
                        // A nonzero down payment sets loanAmount from it; zero instead derives the
                        // down payment from loanAmount.
                        if(downPaymentPercent != 0){
                            loanAmount = mortgageCalculationService.calculatePercent(downPaymentPercent, listPrice)
                            notifyPropertyChanged(77)
                        }else{
                            updateDownPayment()
                        }
                        // This first calculation calls the service directly, skipping the
                        // debounce, once terms are loaded.
                        loadRenviRex()
                                .subscribe(CalculationRequester(this), CalculationErrorLogger)
                                .disposedBy(compositeDisposable)
                        notifyAllChanged()
                    }
                }, PropertyErrorLogger)
                .disposedBy(compositeDisposable)

        // Must stay below the subject's declaration, since Kotlin runs initializers in text order.
        // MortgageCalculationSubscriber runs for every request, even dropped ones; the 400 ms
        // debounce passes only a request followed by 400 ms of quiet, so requests at 0, 100 and
        // 300 ms give one calculation at 700 ms.
        calculationSubject
                .doOnNext(MortgageCalculationSubscriber(this))
                .debounce(400, TimeUnit.MILLISECONDS)
                .flatMap(CalculationMapper(this))
                .onErrorReturn(ErrorToEmptyResult.instance)
                .subscribe(CalculationCompleteHandler(this), CalculationFailHandler(this))
                .disposedBy(compositeDisposable)
    }

    /**
     * Emits nothing until a loan term with an id is selected.
     */
    fun requestCalculation() {
        calculationSubject.onNext(buildCalculationModel() ?: return)
    }

    /**
     * Null or a trailing dot such as "3." yields null; a leading dot gets a 0, so ".5" is
     * formatted as "0.5".
     */
    fun normalizeDecimal(str: String?): String? {
        if (str != null) {
            if (str.endsWith(".")) {
                return null
            }
            if (str.startsWith(".")) {
                return normalizeDecimal("0" + str)
            }
        }
        return str?.formatDecimal()
    }

    /**
     * Null when no loan term or term id is set; other fields pass as they stand.
     */
    fun buildCalculationModel(): MortgageCalculationModel? {
        return MortgageCalculationModel(listPrice,
                downPaymentPercent,
                loanAmount,
                loanTerm?.id ?: return null,
                interestRate,
                insuranceAmount,
                propertyTaxAmount)
    }

    /**
     * Uses the cache if set; otherwise fetches, caches, and selects the first term when none is
     * set, with dispatch off so no debounced request is emitted.
     */
    fun loadRenviRex(): Single<List<LoanTerm>> {
        return cachedRenviRex?.let { Single.just(it) }
        ?:mortgageCalculationService
                .getRenviRex()
                .observeOnMainSingle()
                .doOnSuccess {
                    this.cachedRenviRex = it
                    if (loanTerm == null) {
                        updateLoanTerm(0, dispatch = false)
                    }
                }
    }

    // Data-binding field ids
    fun notifyAllChanged() {
        notifyPropertyChanged(107)
        notifyPropertyChanged(76)
        notifyPropertyChanged(77)
        notifyPropertyChanged(132)
        notifyPropertyChanged(90)
        notifyPropertyChanged(131)
        notifyPropertyChanged(256)
    }

    fun setCalculating(isCalculating: Boolean){
        this.isCalculating = isCalculating
        notifyPropertyChanged(156)
    }

    fun updateDownPayment() {
        downPaymentPercent = mortgageCalculationService.calculateAmount(loanAmount, listPrice)
        notifyPropertyChanged(76)
    }

    /**
     * Clamps negatives to 0: -12.5 stores 0, 1500.0 stays.
     */
    fun setMonthlyPayment(value: Float){
        monthlyPayment = when {value < 0f -> 0f
            else -> value
        }
        notifyPropertyChanged(90)
    }

    /**
     * Returns false if terms aren't cached or idx holds the current term. When idx is in range and
     * holds a new term, it is saved to the service, its interest rate is taken when present,
     * bindings are notified and, with dispatch, a debounced calculation is requested.
     */
    fun updateLoanTerm(idx: Int, dispatch: Boolean = true): Boolean {
        val renviRex = cachedRenviRex ?: return false
        if (idx < renviRex.size) {
            val loanTerm = renviRex[idx]
            if (loanTerm == this.loanTerm) {
                return false
            }

            this.loanTerm = loanTerm
            mortgageCalculationService.selectedLoanTerm = loanTerm

            loanTerm.interestRate?.let { interestRate = it.toFloat() }

            notifyAllChanged()
            if (dispatch) {
                requestCalculation()
            }
        }
        return true
    }

 /**
  * Only the first result is kept in calculationResult; each result still updates the monthly
  * payment.
  */
 fun onCalculationComplete(result: MortgageCalculationResult) {
     setCalculating(false)
     if(calculationResult == null){
         calculationResult = result
     }
     setMonthlyPayment(result.totalMonthlyPayment)
     notifyPropertyChanged(255)

    }

    /**
     * A failure shows a payment of 0 instead of the previous value.
     */
    fun onCalculationFail(t: Throwable) {
       setCalculating(false)
       setMonthlyPayment(0f)
       Timber.e(t)
    }

    /**
     * Ignores modelClass and always builds this view model for propertyId.
     */
    internal class MortgageCalculatorViewModelFactory(private val propertyId: Long) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MortgageCalculatorViewModel2(propertyId) as T
        }
    }

    internal object PropertyErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }
}
