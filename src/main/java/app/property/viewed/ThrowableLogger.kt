package app.property.viewed

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * A shared and reusable [Consumer] for logging errors with [Timber].
 */
object ThrowableLogger : Consumer<Throwable?> {
  /**
   * Logs at error level; [t] is nullable to match Consumer<Throwable?>.
   */
  override fun accept(t: Throwable?) = Timber.e(t)
}
