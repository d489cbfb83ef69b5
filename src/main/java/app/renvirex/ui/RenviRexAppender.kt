/*
 * RxJava mapper that returns a read-only copy of the loan terms with one placeholder term
 * appended, so two terms in gives three out.
 */
package app.renvirex.ui

import com.veldavan.dal.network.services.mortgage.LoanTerm
import io.reactivex.functions.Function

class RenviRexAppender : Function<List<LoanTerm>, List<LoanTerm>> {

    companion object {
        val instance = RenviRexAppender()
    }

    override fun apply(t: List<LoanTerm>): List<LoanTerm> {
        return ArrayList<LoanTerm>().apply {
            addAll(t)
            add(LoanTerm("", 0F, null, "               N\\A"))
        }.toList()
    }
}
