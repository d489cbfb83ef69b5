/*
 * Logs each received error to Timber after casting it to Throwable.
 */
package app.heatmap.tile

import io.reactivex.functions.Consumer
import timber.log.Timber

object ParcelErrorLogger: Consumer<Any> {

    override fun accept(exception: Any) {
        Timber.e(exception as Throwable)
    }
}
