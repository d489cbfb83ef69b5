/*
 * Builds a new property model that keeps the captured model's property but takes its home data
 * from the incoming HomeData; PropertyHomeDataLoader applies it after fetching.
 */
package app.address.picker

import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.functions.Function

class HomeDataToPropertyMapper(val propertyModel: HomeOwnerPropertyModel): Function<HomeData, HomeOwnerPropertyModel> {
    override fun apply(t: HomeData): HomeOwnerPropertyModel {
        return HomeOwnerPropertyModel(propertyModel.property, t)
    }
}
