/*
 * Logs the error through Timber first, then runs the callback.
 */
package app.propertydetails

import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorLogActionConsumer(private val function: () -> Unit) : Consumer<Throwable> {
    override fun accept(event: Throwable?) {
        Timber.e(event)
        function()
    }
}
