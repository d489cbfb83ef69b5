/*
 * Pairs each emitted HomeOwnerProperty with the HomeData given at construction, building a
 * HomeOwnerPropertyModel that keeps both; input of any other type throws a ClassCastException.
 */
package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.functions.Function

class PropertyModelMapper(
        private val homeData: HomeData
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val property = t as HomeOwnerProperty
        return HomeOwnerPropertyModel(property, homeData)
    }
}
