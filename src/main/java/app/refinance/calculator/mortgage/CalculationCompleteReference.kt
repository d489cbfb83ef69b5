/*
 * Function wrapper that passes each finished schedule to the calculator's onCalculationComplete.
 */
package app.refinance.calculator.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageSchedule

class CalculationCompleteReference(val receiver: MortgageCalculator) : (MortgageSchedule) -> Unit {
    override fun invoke(it: MortgageSchedule) = receiver.onCalculationComplete(it)
}
