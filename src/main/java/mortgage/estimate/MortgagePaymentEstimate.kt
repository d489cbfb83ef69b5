/*
 * Shows one estimated monthly payment for a home owner's property as a list item. On construction
 * it builds a schedule body from the model through the injected calculator and loads one schedule.
 * It stores the result and notifies data binding, and the getters read the model and that stored
 * schedule.
 */
package mortgage.estimate

import androidx.databinding.BaseObservable
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import app.mortgage.calc.MortgageCalculator
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import app.adapter.ListItem
import app.util.formatCurrency
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * List item that loads and displays the info for a potential mortgage payment rate based on their current data
 */
class MortgagePaymentEstimate(val model: HomeOwnerPropertyModel) : BaseObservable(), ListItem, KoinComponent {
    private val mortgageCalculationRepository: MortgageCalculator by inject()

    val disposables = CompositeDisposable()

    private var currentSchedule: MortgageSchedule? = null

    init {
        // Loaded once per instance with no retry. A failure is only logged and leaves
        // currentSchedule null. The owner must dispose the subscription.
        mortgageCalculationRepository.loadSchedule(mortgageCalculationRepository.toScheduleBody(model), model.property.address.id)
                .subscribe({ currentSchedule = it; notifyPropertyChanged(55) }, Timber::e)
                .also { disposables.add(it) }
    }

    /**
     * Falls back to the calculator's default rate when the model has none.
     */
    fun getEstimateLabel() = "Estimated payment at ${model.interestRate ?: mortgageCalculationRepository.interestRate}%"

    /**
     * Null until the schedule arrives, or when it has no monthly payment.
     */
    fun getMonthlyPaymentText() = currentSchedule?.monthlyPayment?.let { it.formatCurrency() }

    override fun areItemsTheSame(item: ListItem) = item == this

    override fun areContentsTheSame(item: ListItem) = true
}
