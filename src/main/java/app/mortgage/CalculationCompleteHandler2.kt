/*
 * Forwards each successful mortgage calculation result from an Rx subscription to the view model's
 * onCalculationComplete handler.
 */
package app.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import io.reactivex.functions.Consumer

internal class CalculationCompleteHandler2(
    private val viewModel: MortgageCalculatorViewModel2
) : Consumer<MortgageCalculationResult> {
    override fun accept(result: MortgageCalculationResult) {
        viewModel.onCalculationComplete(result)
    }
}
