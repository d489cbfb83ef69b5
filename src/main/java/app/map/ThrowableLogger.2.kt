/*
 * Logs any throwable it is given as an error through Timber.
 */
package app.map

import timber.log.Timber

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
