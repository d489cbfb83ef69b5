/*
 * Error handler that sets the loader's error flag, notifies bindings, and then casts its input to
 * Throwable and logs it.
 */
package app.map.propertyimage

import io.reactivex.functions.Consumer
import timber.log.Timber

class ImageLoadErrorConsumer<T>(private val owner: PropertyImageLoader) : Consumer<T> {
    override fun accept(u: T) {
        owner.run {
            _showError = true
            notifyChange()
        }
        u as Throwable
        Timber.e(u)
    }
}
