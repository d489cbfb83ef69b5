/*
 * Adapts a Kotlin callback on loan-term lists to an RxJava Consumer and calls it with each emitted
 * list.
 */
package app.refinance.calculator.mortgage

import io.reactivex.functions.Consumer
import com.veldavan.dal.network.services.mortgage.LoanTerm

class TermsUpdateConsumer(val function: (List<LoanTerm>) -> Unit) : Consumer<List<LoanTerm>> {
    override fun accept(t: List<LoanTerm>) = function.invoke(t)
}
