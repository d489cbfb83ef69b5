package app.address.picker

import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel

class HomeDataToPropertyMapper(val propertyModel: HomeOwnerPropertyModel): s0.a.e0.n<HomeData, HomeOwnerPropertyModel> {
    override fun apply(t: HomeData): HomeOwnerPropertyModel? {
        return HomeOwnerPropertyModel(propertyModel.property, t)
    }
}
