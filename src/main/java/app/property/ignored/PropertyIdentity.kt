package app.property.ignored

import com.veldavan.dal.network.services.propertyService.models.Property
import s0.a.e0.n

object PropertyIdentity : n<Any, Any> {
    override fun apply(t: Any): Any = t as Property
}
