/*
 * A list card for one property that, for on-market listings, builds a mortgage calculation from
 * the calculator's stored defaults, starts it, and shows the resulting monthly payment as
 * secondary text on the preview view model. It also follows the address's ignored status and
 * exposes it as a bindable flag. readOnly turns off the mortgage, watch and ignore controls
 * together, and all subscriptions go into one CompositeDisposable.
 */
package app.property.mortgage

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.veldavan.veldavan.BR
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.mortgage.calc.MortgageCalculator
import app.property.ignore.IgnoreStatusViewModel
import c.a.a.b.listingpreview.ListingPreviewViewModel
import app.property.watch.PropertyWatchViewModel
import app.util.formatCurrency
import app.rx.disposedBy
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.disposables.CompositeDisposable
import app.theme.ThemeState
import kotlin.math.roundToInt
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class MortgageItem(
    val property: Property,
    val callback: (() -> Unit)? = null,
    val readOnly: Boolean = false,
    val updateInterval: Long = 1
) : BaseObservable(), ListItem, KoinComponent {

    val analyticsUtility by inject<AnalyticsUtility>()
    private val mortgageCalculationRepository by inject<MortgageCalculator>()
    private val ignoredPropertyService by inject<IgnoredPropertyService>()
    /**
     * Each child view model gets !readOnly, so the interactive controls appear only on editable
     * cards.
     */
    val mortgageViewModel = ListingPreviewViewModel.create(property, !readOnly)

    val saveButtonViewModel = PropertyWatchViewModel(property.address.id, PropertyWatchViewModel.ViewContext.PropertyDetails, showWatchButton = !readOnly)

    val propertyTracker = IgnoreStatusViewModel(property.address.id, !readOnly)

    val isMortgageEnabled: Boolean
        get() = !readOnly

    // A read-only card keeps the default background in the dark theme
    val useDefaultBackground: Boolean
        get() = readOnly

    val disposables = CompositeDisposable()

    init {
        if (property.isOnMarket) {
            // A missing list price counts as 0, which also caps the down payment at 0; with a
            // price of 500000, no stored down payment and a 20 percent minimum, the default is
            // 100000.
            val price = property.listPrice ?: 0
            // Without a stored down payment, derive it from the default percentage; never above the price
            val downPayment = (mortgageCalculationRepository.downPayment
                    ?: mortgageCalculationRepository.minDownPaymentPercent
                            .div(100)
                            .times(price).roundToInt())
                    .coerceAtMost(price)

            // The percentage is recomputed from the capped down payment, and monthly tax comes
            // from the latest assessment's tax summary through toMonths.
            val model = MortgageCalculationModel(
                    price,
                    downPayment,
                    mortgageCalculationRepository.calculatePercent(downPayment, price),
                    mortgageCalculationRepository.selectedLoanTerm?.id,
                    mortgageCalculationRepository.interestRate,
                    mortgageCalculationRepository.maxDownPaymentPercent,
                    mortgageCalculationRepository.toMonths(property.latestAssessment?.taxSummary?.amount)
            )
            // This only starts the calculation: its emissions are discarded and errors are just
            // logged, while the result reaches the card through observeCalculations below.
            val calculationSubscription = mortgageCalculationRepository.calculate(model, property.address.id)
                    .subscribe({}, Timber::e)

            calculationSubscription.disposedBy(disposables)

            val calculationChanges = mortgageCalculationRepository.observeCalculations(property.address.id)
                    .subscribe({
                        update(it.mortgageCalculationResult)
                    }, Timber::e)
            calculationChanges.disposedBy(disposables)
        }

        // Subscribed for every card, on market or not; each emission is pushed to bindings through
        // BR.ignored.
        val status = ignoredPropertyService.addressStatus(property.address.id)
                .subscribe({
                    ignored = it
                    notifyPropertyChanged(BR.ignored)
                }, Timber::e)
        status.disposedBy(disposables)
    }

    /**
     * Rebuilds the secondary text from the total monthly payment and notifies only that one
     * binding.
     */
    private fun update(result: MortgageCalculationResult) {
        mortgageViewModel.secondaryText = "Estimated monthly payment " + result.totalMonthlyPayment.formatCurrency()
        mortgageViewModel.notifyPropertyChanged(BR.secondaryText)
    }

    /**
     * Two cards count as showing the same content when their AVM mean price and mortgage-enabled
     * flag match.
     */
    override fun areContentsTheSame(item: ListItem): Boolean {
        item as MortgageItem
        return item.property.avm?.priceMean == property.avm?.priceMean
                && item.isMortgageEnabled == isMortgageEnabled
    }

    /**
     * Identity rests on updateInterval rather than the property, so any two cards with equal
     * intervals count as the same item.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is MortgageItem && item.updateInterval == updateInterval
    }

    /**
     * Written only by the ignored-status subscription in init.
     */
    @Bindable
    var ignored = false
}
