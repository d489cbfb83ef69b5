/*
 * Wraps a fetched property in a HomeOwnerPropertyModel with no home data, as fetchProperty2 does
 * for network results.
 */
package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.functions.Function

val PropertyToModelMapper: Function<in HomeOwnerProperty, out HomeOwnerPropertyModel> = Function { property ->
    HomeOwnerPropertyModel(property, null)
}
