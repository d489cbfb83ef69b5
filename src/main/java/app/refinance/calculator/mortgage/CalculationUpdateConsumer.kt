package app.refinance.calculator.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageSchedule

class CalculationUpdateConsumer(val function: (MortgageSchedule) -> Unit) : s0.a.e0.f<MortgageSchedule> {
    override fun accept(t: MortgageSchedule) = function.invoke(t)
}
