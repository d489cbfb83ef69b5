package app.map.propertyimage

import app.ui.imagemeta.ImageMetaData
import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.propertyService.models.Property
import s0.a.e0.Consumer

class ImageLoadSuccessConsumer<T>(private val owner: PropertyImageLoader) : Consumer<T> {
    override fun accept(u: T) {
        val pair = u as Pair<Property, PropertyImageData?>
        owner.run {
            _showError = false
            property = pair.first
            imageDataSubject.onNext(ImageMetaData(pair.second?.imageUrl))
            imageData = ImageMetaData(pair.second?.mlsAttributionUrl)
            o()
            o()
        }
    }

}
