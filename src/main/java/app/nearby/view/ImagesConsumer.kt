/*
 * Stores a loaded list of property images on the view model, then tells data binding that both the
 * images and the main image properties changed.
 */
package app.nearby.view

import com.veldavan.veldavan.BR
import io.reactivex.functions.Consumer
import app.property.lookup.PropertyImageData

class ImagesConsumer(private val viewModel: NearbyHomeItem) : Consumer<Any> {
    override fun accept(t: Any) {
        val images = t as List<PropertyImageData>
        viewModel.images = images
        viewModel.notifyPropertyChanged(BR.images)
        viewModel.notifyPropertyChanged(BR.mainImage)
    }
}
