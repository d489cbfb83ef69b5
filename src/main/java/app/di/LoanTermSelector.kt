/*
 * Sets the captured HomeData's loanTerm to the first emitted term whose id equals its terms value,
 * or null if none match, then returns that same object.
 */
package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.mortgage.LoanTerm
import io.reactivex.functions.Function

class LoanTermSelector(
        private val homeData: HomeData
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        @Suppress("unchecked_cast")
        val renviRex = t as List<LoanTerm>
        homeData.loanTerm = renviRex.firstOrNull { it.id == homeData.terms }
        return homeData
    }
}
