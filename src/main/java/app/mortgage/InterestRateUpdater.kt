/*
 * Parses edited interest rate text as a Float and, when it differs, stores it on the receiver and
 * the calculation service, then requests a calculation.
 */
package app.mortgage

internal class InterestRateUpdater(private val receiver: MortgageCalculatorViewModel2) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        with(receiver) {
            // Unlike the whole-number updaters, null or unparsable text leaves the rate untouched
            // rather than resetting it to 0.
            normalizeDecimal(p1)
                    ?.toFloatOrNull()
                    ?.let {
                        if (interestRate != it) {
                            interestRate = it
                            mortgageCalculationService.interestRate = interestRate
                            requestCalculation()
                        }
                    }
        }
    }

}
