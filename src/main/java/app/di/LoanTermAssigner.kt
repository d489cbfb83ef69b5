/*
 * Links each HomeData in the captured list to the LoanTerm whose id equals its terms field,
 * changing those home objects in place.
 */
package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.mortgage.LoanTerm
import io.reactivex.functions.Function

class LoanTermAssigner(
        private val homes: List<HomeData>
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        @Suppress("unchecked_cast")
        val properties = t as List<LoanTerm>
        homes.forEach { data ->
            data.loanTerm = properties.firstOrNull { loanTerm ->
                loanTerm.id == data.terms
            }
        }
        return homes
    }
}
