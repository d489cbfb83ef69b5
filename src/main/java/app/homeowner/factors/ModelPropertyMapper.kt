/*
 * Singleton RxJava Function that unwraps a HomeOwnerPropertyModel into the HomeOwnerProperty it
 * holds, usable as a map step in an Rx chain.
 */
package app.homeowner.factors

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.functions.Function

object ModelPropertyMapper : Function<HomeOwnerPropertyModel, HomeOwnerProperty> {
    override fun apply(model: HomeOwnerPropertyModel): HomeOwnerProperty {
        return model.property
    }
}
