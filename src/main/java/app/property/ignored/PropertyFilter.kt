package app.property.ignored

import com.veldavan.dal.network.services.propertyService.models.Property
import s0.a.e0.n

object PropertyFilter : n<Array<Any?>, Any> {
    override fun apply(t: Array<Any?>): Any {
        val properties = mutableListOf<Property>()
        t.forEach {
            if (it is Property) {
                properties.add(it)
            }
        }
        return properties
    }
}
