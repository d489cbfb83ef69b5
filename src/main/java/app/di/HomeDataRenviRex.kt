/*
 * Takes a HomeData, fetches the repository's loan-term list and uses LoanTermSelector to attach
 * the matching term to that same object.
 */
package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeData
import io.reactivex.functions.Function

class HomeDataRenviRex(
    private val repository: HomeOwnerRepositoryImpl
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        @Suppress("unchecked_cast")
        val homeData = t as HomeData
        return repository.mortgageCalculationRepository.getRenviRex()
                .map(LoanTermSelector(homeData))
    }
}
