/*
 * Adapts a Kotlin schedule callback to an RxJava Consumer, so each emitted schedule is passed on
 * to it.
 */
package app.refinance.calculator.mortgage

import io.reactivex.functions.Consumer
import com.veldavan.dal.network.services.mortgage.MortgageSchedule

class CalculationUpdateConsumer(val function: (MortgageSchedule) -> Unit) : Consumer<MortgageSchedule> {
    override fun accept(t: MortgageSchedule) = function.invoke(t)
}
