/*
 * Consumes each emitted value by casting it to MortgageCalculationModel and setting the view
 * model's isCalculating flag to true.
 */
package app.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import io.reactivex.functions.Consumer

class MortgageCalculationSubscriber<T> constructor(val vm: MortgageCalculatorViewModel2) : Consumer<T> {
    override fun accept(mortgageCalculation: T) {
        val mortgageCalc = mortgageCalculation as MortgageCalculationModel
        vm.isCalculating = true
    }
}
