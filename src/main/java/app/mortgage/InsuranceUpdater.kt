/*
 * Parses edited insurance text into a whole number, with null, digitless or out-of-range input
 * becoming 0, and stores it on the receiver.
 */
package app.mortgage

import app.util.digitsOnly

internal class InsuranceUpdater(private val receiver: MortgageCalculatorViewModel2) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        with(receiver) {
            (p1?.let { digitsOnly(it) }
                    ?.toIntOrNull() ?: 0)
                    .also {
                        // An equal value skips recalculation, so repeated identical text does not
                        // trigger requestCalculation.
                        if (insuranceAmount != it) {
                            insuranceAmount = it
                            requestCalculation()
                        }
                    }
        }
    }
}
