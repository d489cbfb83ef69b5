/*
 * Function wrapper that hands each error to the calculator's onCalculationFail.
 */
package app.refinance.calculator.mortgage

class CalculationFailReference(val receiver: MortgageCalculator) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = receiver.onCalculationFail(p1)
}
