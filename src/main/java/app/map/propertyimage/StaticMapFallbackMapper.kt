/*
 * onErrorReturn handler that ignores the error and pairs the property with static map image data
 * for its geolocation. The image data is null when no URL is returned.
 */
package app.map.propertyimage

import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Function

class StaticMapFallbackMapper(private val owner: PropertyImageLoader, private val property: Property) : Function<Throwable, Pair<Property, PropertyImageData?>> {
    override fun apply(error: Throwable): Pair<Property, PropertyImageData?> {
        return Pair(property, owner.staticMapImageService.getStaticMapImageUrl(property.geoLocation)?.let { PropertyImageData(it) })
    }

}
