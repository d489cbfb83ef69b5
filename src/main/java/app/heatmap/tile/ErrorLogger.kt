/*
 * Sends every Rx error it receives to Timber at error level.
 */
package app.heatmap.tile

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
