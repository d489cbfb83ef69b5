/*
 * Logs each Throwable through Timber. The private constructor leaves instance as the only object.
 */
package activities.detail

import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorConsumer private constructor(): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }

    companion object {
        val instance = ErrorConsumer()
    }
}
