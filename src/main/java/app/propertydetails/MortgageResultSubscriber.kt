/*
 * Rx consumer that casts each value to MortgageCalculationResult; a value of any other type makes
 * the cast throw.
 */
package app.propertydetails

import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import io.reactivex.functions.Consumer

object MortgageResultSubscriber : Consumer<Any> {
    override fun accept(t: Any) {
        val result = t as MortgageCalculationResult
    }
}
