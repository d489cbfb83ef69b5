/*
 * An RxJava error consumer that logs each throwable through Timber at debug level.
 */
package app.settings

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ThrowableLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Timber.d(t)
  }
}
