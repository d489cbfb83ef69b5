/*
 * Converts edited text to a whole number and, only when it differs from the receiver's
 * downPaymentPercent, stores it, passes it to the calculation service, derives loanAmount from it
 * and listPrice, raises a change notification and requests a new calculation.
 */
package app.mortgage

import app.util.digitsOnly

internal class DownPaymentDollarUpdater (private val receiver: MortgageCalculatorViewModel2) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // Null input, input with no digits left after digitsOnly, or a number beyond Int range
        // falls back to 0.
        with(receiver) {
            (p1?.let { digitsOnly(it) }
                    ?.toIntOrNull() ?: 0)
                    .run {
                        if (downPaymentPercent != this) {
                            downPaymentPercent = this
                            mortgageCalculationService.downPayment = downPaymentPercent
                            // Runs after downPaymentPercent and the service value are set, so
                            // calculatePercent receives the new value together with the current
                            // listPrice.
                            loanAmount = mortgageCalculationService.calculatePercent(downPaymentPercent, listPrice)
                            notifyPropertyChanged(77)
                            requestCalculation()
                        }
                    }
        }
    }

}
