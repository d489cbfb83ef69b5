/*
 * Backs one equity entry in a list. On construction it loads the property's mortgage schedule
 * through the injected calculator and keeps the equity and balance at index 0. When loading ends,
 * whether it succeeds or fails, it refreshes the bound views. describeEquity and currentEquityText
 * read that state, so they show fallback text or null until the load finishes.
 */
package app.equity.home

import app.adapter.ListItem
import app.mortgage.calc.MortgageCalculator as MortgageCalculationRepository
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject
import timber.log.Timber
import androidx.databinding.BaseObservable
import org.koin.core.KoinComponent
import app.util.formatCurrency
import app.rx.disposedBy

class EquityItem(private val model: HomeOwnerPropertyModel) : BaseObservable(), ListItem, KoinComponent {

    /**
     * Uses the global Koin context, which must already be started when an EquityItem is built,
     * because init reads the injected calculator at once.
     */
    override fun getKoin(): Koin = KoinContextHandler.get()

    private val mortgageCalculationRepository: MortgageCalculationRepository by inject()
    /**
     * Must be declared before init, since Kotlin runs initializers in order and init adds the
     * subscription to it.
     */
    private val compositeDisposable = CompositeDisposable()

    private var currentEquity: Int? = null
    private var currentBalance: Int? = null
    private var loading = true

    init {
        // Both callbacks notify the bound views through their data binding ids
        mortgageCalculationRepository.loadScheduleFor(model)
            .subscribe({
                currentEquity = it.getForecast(model, 0)
                currentBalance = it.getBalance(model, 0)
                loading = false
                notifyPropertyChanged(64)
                notifyPropertyChanged(88)
                notifyPropertyChanged(89)
            }, {
                Timber.e(it)
                // Only the equity is cleared, and loading becomes false, so describeEquity falls
                // back to the estimated price.
                currentEquity = null
                loading = false
                notifyPropertyChanged(64)
                notifyPropertyChanged(88)
                notifyPropertyChanged(89)
            })
            .disposedBy(compositeDisposable)
    }

    /**
     * Whether all of the following fields of the [HomeOwnerPropertyModel] are non-null:
     *     - loanTerm; the length of the loan
     *     - loanAmount; the size of the loan
     *     - interestRate; the interest rate for the loan
     *     - saleDate
     */
    fun isLoanDataComplete(): Boolean =
        listOf(
            model.loanTerm,
            model.loanAmount,
            model.interestRate,
            model.saleDate
        ).all { it != null }

    fun describeEquity(): String {
        val format = "Estimated equity is the value of your home, %s, minus your loan balance."
        val string = model.property.avm?.priceMean?.let { it.formatCurrency() }?.let {
            String.format(format, it)
        } ?: return "Estimated equity is the value of your home minus your loan balance."

        // Once loaded, the home value is balance plus equity: 200000 and 100000 give 300000,
        // formatted as currency. Otherwise the estimated price is used.
        return if (isLoanDataComplete() && !loading && currentEquity != null && currentBalance != null) {
            String.format(format, (currentBalance!! + currentEquity!!).formatCurrency())
        } else string
    }

    fun currentEquityText(): String? = currentEquity?.let { it.formatCurrency() }

    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
