/*
 * Passes any Throwable it receives to Timber's error-level logging.
 */
package app.home.nearby

import timber.log.Timber

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
