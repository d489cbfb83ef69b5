/*
 * Turns any error into a default MortgageCalculationResult; the one shared instance holds no
 * state.
 */
package app.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import io.reactivex.functions.Function

class ErrorToEmptyResult : Function<Throwable, MortgageCalculationResult> {

    companion object {
        val instance = ErrorToEmptyResult()
    }

    override fun apply(t: Throwable): MortgageCalculationResult {
        return MortgageCalculationResult()
    }

}
