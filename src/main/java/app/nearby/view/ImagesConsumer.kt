package app.nearby.view

import com.veldavan.veldavan.BR
import s0.a.e0.Consumer

class ImagesConsumer(private val viewModel: NearbyHomeItem) : Consumer<Any> {
    override fun accept(t: Any) {
        val images = t as List<String>
        viewModel.images = images
        viewModel.notifyPropertyChanged(BR.images)
        viewModel.notifyPropertyChanged(BR.mainImage)
    }
}
