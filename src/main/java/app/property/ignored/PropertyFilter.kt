/*
 * Collects the Property instances from a combined result array and silently drops nulls and values
 * of any other type, such as strings.
 */
package app.property.ignored

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Function

object PropertyFilter : Function<Array<Any?>, List<Property>> {
    override fun apply(t: Array<Any?>): List<Property> {
        val properties = mutableListOf<Property>()
        t.forEach {
            if (it is Property) {
                properties.add(it)
            }
        }
        return properties
    }
}
