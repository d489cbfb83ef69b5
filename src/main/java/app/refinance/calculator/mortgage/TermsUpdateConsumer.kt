package app.refinance.calculator.mortgage

import com.veldavan.dal.network.services.mortgage.LoanTerm

class TermsUpdateConsumer(val function: (List<LoanTerm>) -> Unit) : s0.a.e0.f<List<LoanTerm>> {
    override fun accept(t: List<LoanTerm>) = function.invoke(t)
}
