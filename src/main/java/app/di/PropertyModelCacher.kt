package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import s0.a.e0.f

class PropertyModelCacher(
        private val repository: HomeOwnerRepositoryImpl
) : f<Any?> {
    override fun accept(t: Any?) {
        val model = t as HomeOwnerPropertyModel
        val homeData = model.homeData ?: return
        repository.modelCache.put(homeData.id, model)
    }
}
