/*
 * Success handler that clears the error flag and stores the property. It pushes the photo URL
 * through imageDataSubject, keeps the attribution logo URL in imageData, and then notifies
 * bindings.
 */
package app.map.propertyimage

import app.ui.imagemeta.ImageMetaData
import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Consumer

class ImageLoadSuccessConsumer<T>(private val owner: PropertyImageLoader) : Consumer<T> {
    override fun accept(u: T) {
        // This is an unchecked cast. Any other type throws here before any state changes. A null
        // second element produces ImageMetaData with a null URL.
        val pair = u as Pair<Property, PropertyImageData?>
        owner.run {
            _showError = false
            property = pair.first
            imageDataSubject.onNext(ImageMetaData(pair.second?.imageUrl))
            imageData = ImageMetaData(pair.second?.mlsAttributionUrl)
            notifyChange()
            notifyChange()
        }
    }

}
