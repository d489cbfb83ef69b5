/*
 * Presents the mortgage calculator section of property details. Inputs are seeded from the
 * injected MortgageCalculator, and setProperty resets subscriptions for a new property, derives
 * its price and monthly taxes, listens for calculation updates for its address id, and starts a
 * loan-term fetch and calculation when nothing is cached. MortgageChangeObserver stores each
 * result in defaultCalculation and notifies, after which getSummary builds the bolded summary
 * sentence from it.
 */
package app.mortgage

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import app.propertydetails.BasePropertyPresenter
import app.rx.observeOnMainObservable
import app.mortgage.calc.MortgageCalculator
import app.rx.disposedBy
import app.util.formatCurrency
import io.reactivex.disposables.CompositeDisposable
import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.R
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import org.koin.core.KoinComponent
import org.koin.core.inject

class MortgageCalculatorViewModel : BasePropertyPresenter<MortgageCalculatorViewModel>(), KoinComponent {

    var downPaymentPercent: Float = 0f
    var interestRate: Float = 0f

    var insurance: Int = 0
    var taxes: Int = 0
    var homePrice = 0
    var defaultCalculation: MortgageCalculationResult? = null

    /**
     * Declared before the init block, which reads it; Kotlin runs initializers in declaration
     * order, so moving init above this line would access the delegate before it exists.
     */
    val mortgageCalculationService: MortgageCalculator by inject()
    val disposables = CompositeDisposable()

    init {
        downPaymentPercent = mortgageCalculationService.minDownPaymentPercent
        interestRate = mortgageCalculationService.interestRate
        insurance = mortgageCalculationService.maxDownPaymentPercent
        taxes = mortgageCalculationService.noDownPayment
        homePrice = 300000
    }

    override fun hasSummary(): Boolean {
        // Requires a property with either a list price or an AVM mean price; otherwise getSummary
        // shows the no-data text.
        return property != null &&
                (property?.listPrice != null || property?.avm?.priceMean != null)
    }


    override fun getTitle(): String {
        return resources.getString(R.string.mortgage_calculator)
    }

    override fun getSummary(): Spannable {
        if (hasSummary()) {
            if (defaultCalculation != null) {
                val dp = defaultCalculation?.downPayment?.toInt()
                val downPayment = NumberFormat.getNumberInstance(Locale.US).format(dp)
                val dpPct = defaultCalculation?.downPaymentPercent ?: downPaymentPercent
                // Whole-number floats drop the decimal part: 20.0 gives "20", while 3.5 stays
                // "3.5"; the rate below uses the same rule.
                val dpPctSt = if (dpPct == dpPct.toInt().toFloat()) dpPct.roundToInt().toString() else dpPct.toString()
                val rateSt = if (interestRate == interestRate.toInt().toFloat()) interestRate.roundToInt().toString() else interestRate.toString()
                val pymSt = defaultCalculation?.totalMonthlyPayment?.formatCurrency() ?: ""
                val priceSt = homePrice.let { NumberFormat.getNumberInstance(Locale.US).format(it) }
                val downPaySt = "$dpPctSt% ($$downPayment)"
                val intRateSt = "$rateSt%"
                val priceOfferSt = "$$priceSt"
                // Bold span offsets below depend on the fixed literal lengths here: 37 for "
                // estimated mortgage payment based on ", 18 for " down payment and ", 22 for "
                // interest rate with a "; changing the wording means changing those constants.
                val summaryStr = "$pymSt estimated mortgage payment based on $downPaySt down payment and $intRateSt interest rate with a $priceOfferSt offer."
                val sb = SpannableString(summaryStr)

                sb.setSpan(StyleSpan(Typeface.BOLD), 0, pymSt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // With pymSt "$1,500" (6 characters), the down payment span starts at 37 + 6 = 43
                // and covers downPaySt.
                sb.setSpan(StyleSpan(Typeface.BOLD),
                        37 + pymSt.length,
                        37 + pymSt.length + downPaySt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(StyleSpan(Typeface.BOLD),
                        37 + pymSt.length + downPaySt.length + 18,
                        37 + pymSt.length + downPaySt.length + 18 + intRateSt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(StyleSpan(Typeface.BOLD),
                        37 + pymSt.length + downPaySt.length + 18 + intRateSt.length + 22,
                        37 + pymSt.length + downPaySt.length + 18 + intRateSt.length + 22 + priceOfferSt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return sb
            } else {
                // Shown while a property is set but no calculation result has arrived yet.
                return SpannableString("Calculating...")
            }
        }
        return createNoDataText()
    }


    override fun setProperty(property: Property?) {
        // Setting the same property again returns early, so existing subscriptions and state are
        // kept.
        if (property == this.property) {
            return
        }
        super.setProperty(property)
        // Drops subscriptions tied to the previous property; clear keeps the container usable for
        // the new ones added below.
        disposables.clear()
        property?.let {
            // Price falls back from list price to AVM mean, then to 300000.
            homePrice = it.listPrice ?: it.avm?.priceMean ?: 300000
            taxes = mortgageCalculationService.toMonths(it.latestAssessment?.taxSummary?.amount)
            val cached = mortgageCalculationService.getCachedCalculation(it.address.id)
            // The observer is attached before any fetch starts; the fetch's own success callback
            // is empty, so results reach the view model only through this stream.
            val calculationDisposable = mortgageCalculationService.observeCalculations(it.address.id)
                    .observeOnMainObservable()
                    .subscribe(MortgageChangeObserver(this))
            calculationDisposable.disposedBy(disposables)
            if (cached == null) {
                mortgageCalculationService.selectedLoanTerm?.id
                val renviRexDisposable = mortgageCalculationService.getRenviRex()
                        .flatMap(LoanTermToCalculation(this, it))
                        .subscribe({ }, { timber.log.Timber.e(it) })
                renviRexDisposable.disposedBy(disposables)
            }
            // Raised only when a non-null property was set.
            notifyPropertyChanged(255)
        }
    }

}
