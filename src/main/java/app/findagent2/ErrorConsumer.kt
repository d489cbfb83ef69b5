/*
 * Logs any error an Rx stream passes to it through Timber at error level.
 */
package app.findagent2

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
