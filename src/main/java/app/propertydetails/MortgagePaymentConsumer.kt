package app.propertydetails

import c.a.a.b.listingpreview.ListingPreviewViewModel
import app.util.RxUtils
import com.veldavan.dal.network.services.mortgage.MortgageChangeModel
import s0.a.e0.f

class MortgagePaymentConsumer<T : Any>(viewModel: PropertyDetailViewModel) : f<T> {
    private val viewModel = viewModel

    override fun accept(t: T) {
        val model = t as MortgageChangeModel
        val currentViewModel = this.viewModel.headerSubject.e() as ListingPreviewViewModel?
        currentViewModel?.let { currentViewModel ->
            currentViewModel.secondaryText = "Estimated monthly payment ${RxUtils.formatCurrency(model.mortgageCalculationResult.totalMonthlyPayment)}"
            // binding id of the secondary text
            currentViewModel.p(24)
        }
    }
}
