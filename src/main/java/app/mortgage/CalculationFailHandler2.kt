/*
 * Passes each calculation error to the view model's onCalculationFail handler.
 */
package app.mortgage

import io.reactivex.functions.Consumer

internal class CalculationFailHandler2(
    private val viewModel: MortgageCalculatorViewModel2
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.onCalculationFail(t)
    }
}
