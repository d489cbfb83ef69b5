/*
 * Logs each error through Timber at error level and does nothing else.
 */
package app.propertydetails

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(event: Throwable?) {
        Timber.e(event)
    }
}
