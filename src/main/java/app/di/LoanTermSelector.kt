package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.mortgage.LoanTerm
import s0.a.e0.n

class LoanTermSelector(
        private val homeData: HomeData
) : n<Any, Any> {
    override fun apply(t: Any): Any {
        @Suppress("unchecked_cast")
        val renviRex = t as List<LoanTerm>
        homeData.loanTerm = renviRex.firstOrNull { it.id == homeData.terms }
        return homeData
    }
}
