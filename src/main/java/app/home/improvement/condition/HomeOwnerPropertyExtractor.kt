/*
 * Unwraps the HomeOwnerProperty held by a HomeOwnerPropertyModel as an RxJava Function, so later
 * steps receive the property itself.
 */
package app.home.improvement.condition

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.functions.Function

object HomeOwnerPropertyExtractor : Function<HomeOwnerPropertyModel, HomeOwnerProperty> {

    override fun apply(t: HomeOwnerPropertyModel): HomeOwnerProperty {
        return t.property
    }

}
