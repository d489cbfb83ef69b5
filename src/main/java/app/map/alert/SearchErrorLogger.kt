/*
 * Logs errors from the search bar state subscription through Timber.
 */
package app.map.alert

import timber.log.Timber

object SearchErrorLogger : (Throwable) -> Unit {
   override fun invoke(error: Throwable) {
      Timber.e(error)
   }
}
