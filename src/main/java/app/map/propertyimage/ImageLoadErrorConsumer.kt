package app.map.propertyimage

import s0.a.e0.Consumer
import v0.a.a.Timber

class ImageLoadErrorConsumer<T>(private val owner: PropertyImageLoader) : Consumer<T> {
    override fun accept(u: T) {
        owner.run {
            _showError = true
            o()
        }
        u as Throwable
        Timber.b(u)
    }
}
