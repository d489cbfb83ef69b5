/*
 * flatMap step for a live street view lookup. A found image yields its URL. Otherwise it falls
 * back to a static map of the property's geolocation, with null image data when no static URL
 * exists. Both branches return an already-completed Single, so no further request is made.
 */
package app.map.propertyimage

import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.streetView.StreetViewImageModel
import io.reactivex.Single
import io.reactivex.functions.Function

class StreetViewUrlMapper(private val owner: PropertyImageLoader, private val property: Property) : Function<StreetViewImageModel, Single<Pair<Property, PropertyImageData?>>> {
    override fun apply(streetImage: StreetViewImageModel): Single<Pair<Property, PropertyImageData?>> {
        return if (streetImage.found) {
            Single.just(Pair<Property, PropertyImageData?>(property, PropertyImageData(streetImage.url)))
        } else {
            Single.just(Pair(property, owner.staticMapImageService.getStaticMapImageUrl(property.geoLocation)?.let { PropertyImageData(it) }))
        }
    }

}
