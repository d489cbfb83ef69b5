/*
 * A side-effect consumer that stores each property model in the repository's modelCache under its
 * HomeData id; models without HomeData are skipped.
 */
package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.functions.Consumer

class PropertyModelCacher(
        private val repository: HomeOwnerRepositoryImpl
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val model = t as HomeOwnerPropertyModel
        val homeData = model.homeData ?: return
        repository.modelCache.put(homeData.id, model)
    }
}
