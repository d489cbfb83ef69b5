package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import s0.a.e0.n

class PropertyModelMapper(
        private val homeData: HomeData
) : n<Any, Any> {
    override fun apply(t: Any): Any {
        val property = t as HomeOwnerProperty
        return HomeOwnerPropertyModel(property, homeData)
    }
}
