/*
 * Passes every Rx error it receives to Timber's error log and does nothing else.
 */
package app.homeowner.edit

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
