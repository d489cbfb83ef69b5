/*
 * Untyped adapter that casts its input to Property and returns the Single from imageMetaData.
 */
package app.map.propertyimage

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Function

class PropertyImageMetaMapper(private val owner: PropertyImageLoader) : Function<Any, Any> {
    override fun apply(property: Any): Any {
        return owner.imageMetaData(property as Property)
    }
}
