package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeData
import s0.a.e0.n

class HomeOwnerPropertyFetcher(
    private val repository: HomeOwnerRepositoryImpl
) : n<Any, Any> {
    override fun apply(t: Any): Any {
        @Suppress("unchecked_cast")
        val homeData = t as HomeData
        return repository.fetchHomeOwnerProperty(homeData)
    }
}
