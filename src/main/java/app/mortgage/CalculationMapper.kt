package app.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import io.reactivex.functions.Function

class CalculationMapper(private val viewModel: MortgageCalculatorViewModel) :
        Function<MortgageCalculationModel, Any> {

    override fun apply(calculationModel: MortgageCalculationModel): Any {
        return viewModel.mortgageCalculationService.calculate(calculationModel, viewModel.property?.address?.id ?: 0L).w()
    }
}
