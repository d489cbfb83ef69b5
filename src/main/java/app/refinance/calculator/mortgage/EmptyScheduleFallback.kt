/*
 * Turns any Throwable into a MortgageSchedule of zeros with an empty list, ignoring the error
 * itself.
 */
package app.refinance.calculator.mortgage

import io.reactivex.functions.Function
import com.veldavan.dal.network.services.mortgage.MortgageSchedule

object EmptyScheduleFallback : Function<Throwable, MortgageSchedule> {
    override fun apply(it: Throwable) = MortgageSchedule(0, 0, 0, emptyList())
}
