/*
 * Wraps the view model as a function so each calculation error goes to onCalculationFail.
 */
package app.mortgage

class CalculationFailHandler(
        private val receiver: MortgageCalculatorViewModel2,
    ) : (Throwable) -> Unit {

        override fun invoke(ex: Throwable) {

            receiver.onCalculationFail(ex)
    }
}
