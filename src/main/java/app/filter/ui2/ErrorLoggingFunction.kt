/*
 * Logs each throwable it is given as an error through Timber.
 */
package app.filter.ui2

import timber.log.Timber

internal object ErrorLoggingFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
