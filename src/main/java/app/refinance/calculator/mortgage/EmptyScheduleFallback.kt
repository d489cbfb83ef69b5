package app.refinance.calculator.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageSchedule

object EmptyScheduleFallback : s0.a.e0.n<Throwable, MortgageSchedule> {
    override fun apply(it: Throwable) = MortgageSchedule(0, 0, 0, emptyList())
}
