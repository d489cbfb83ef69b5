/*
 * Maps each calculation model to a service request for the property's address, as an Observable
 * that emits an empty result instead of an error.
 */
package app.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class CalculationMapper(private val viewModel: MortgageCalculatorViewModel2) :
        Function<MortgageCalculationModel, Observable<MortgageCalculationResult>> {

    override fun apply(calculationModel: MortgageCalculationModel): Observable<MortgageCalculationResult> {
        // A missing property or address sends id 0L.
        return viewModel.mortgageCalculationService.calculate(calculationModel, viewModel.property?.address?.id ?: 0L).toObservable()
                .onErrorReturn(ErrorToEmptyResult.instance)
    }
}
