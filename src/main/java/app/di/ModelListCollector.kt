/*
 * Turns a combined result array into a list, casting each element to HomeOwnerPropertyModel; a
 * null or any other type throws.
 */
package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.functions.Function

object ModelListCollector : Function<Array<Any?>, Any> {
    override fun apply(t: Array<Any?>): Any = t.map { it as HomeOwnerPropertyModel }
}
