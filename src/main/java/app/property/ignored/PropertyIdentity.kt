/*
 * Casts each emitted value to Property and throws if it is anything else.
 */
package app.property.ignored

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Function

object PropertyIdentity : Function<Any, Any> {
    override fun apply(t: Any): Any = t as Property
}
