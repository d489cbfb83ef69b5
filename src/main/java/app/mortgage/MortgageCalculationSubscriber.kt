package app.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import s0.a.e0.f

class MortgageCalculationSubscriber<T> constructor(val vm: MortgageCalculatorViewModel) : f<T> {
    override fun accept(mortgageCalculation: T) {
        val mortgageCalc = mortgageCalculation as MortgageCalculationModel
        vm.isCalculating = true
    }
}
