/*
 * Adapts the view model into a Kotlin function that hands each calculation result to
 * onCalculationComplete.
 */
package app.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult

class CalculationCompleteHandler(
    private val receiver: MortgageCalculatorViewModel2,
) : (MortgageCalculationResult) -> Unit {

    override fun invoke(result: MortgageCalculationResult) {
        receiver.onCalculationComplete(result)
    }
}
