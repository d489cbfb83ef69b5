package app.refinance.calculator.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageScheduleBody

/**
 * Used to mark the refinance calculator as loading when a calculation body is emitted.
 */
class CalculationStartConsumer(val calculator: MortgageCalculator) : s0.a.e0.f<MortgageScheduleBody> {
    override fun accept(t: MortgageScheduleBody) {
        calculator.setLoading(true)
    }
}
