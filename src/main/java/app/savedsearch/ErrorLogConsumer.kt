/*
 * Sends every RxJava error it receives to Timber at error level.
 */
package app.savedsearch

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
