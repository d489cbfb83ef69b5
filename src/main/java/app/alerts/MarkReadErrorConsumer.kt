/*
 * Logs a debug line and the throwable when marking alerts read fails.
 */
package app.alerts

import io.reactivex.functions.Consumer
import timber.log.Timber

object MarkReadErrorConsumer : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Timber.d("Failed to mark alerts as read")
    Timber.e(t)
  }
}
