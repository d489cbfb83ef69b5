/*
 * Maps a list of loan terms to a single mortgage calculation request for one property. It builds a
 * calculation model from the property's list price, the first term's id and the view model's
 * current down payment, rate, insurance and taxes, then asks the calculation service to compute it
 * for the property's address id.
 */
package app.mortgage

import com.veldavan.dal.network.services.mortgage.LoanTerm
import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import com.veldavan.dal.network.services.propertyService.models.Property

internal class LoanTermToCalculation(private val viewModel: MortgageCalculatorViewModel, private val property: Property) : io.reactivex.functions.Function<List<LoanTerm>, io.reactivex.Single<MortgageCalculationResult>> {
    override fun apply(terms: List<LoanTerm>): io.reactivex.Single<MortgageCalculationResult> {
        // An empty list makes first() throw; inside the flatMap in setProperty that surfaces as an
        // error to the subscriber.
        val term = terms.first()
        val calculationModel = MortgageCalculationModel(
                property.listPrice,
                0,
                viewModel.downPaymentPercent,
                term.id,
                viewModel.interestRate,
                viewModel.insurance,
                viewModel.taxes)
        return viewModel.mortgageCalculationService.calculate(calculationModel, property.address.id)
    }

}
