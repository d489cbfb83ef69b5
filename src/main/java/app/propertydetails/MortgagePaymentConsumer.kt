/*
 * Rx consumer that takes each MortgageChangeModel and writes its total monthly payment, formatted
 * as currency, into the secondary text of the current listing header view model, then notifies
 * that binding so the header redraws.
 */
package app.propertydetails

import c.a.a.b.listingpreview.ListingPreviewViewModel
import app.util.formatCurrency
import com.veldavan.dal.network.services.mortgage.MortgageChangeModel
import io.reactivex.functions.Consumer

class MortgagePaymentConsumer<T : Any>(viewModel: PropertyDetailViewModel) : Consumer<T> {
    private val viewModel = viewModel

    override fun accept(t: T) {
        val model = t as MortgageChangeModel
        // If the subject's value is null nothing is updated; a value of another type makes this
        // cast throw ClassCastException.
        val currentViewModel = this.viewModel.listingHeaderViewModelSubject.value as ListingPreviewViewModel?
        currentViewModel?.let { currentViewModel ->
            currentViewModel.secondaryText = "Estimated monthly payment ${model.mortgageCalculationResult.totalMonthlyPayment.formatCurrency()}"
            // binding id of the secondary text
            currentViewModel.notifyPropertyChanged(24)
        }
    }
}
