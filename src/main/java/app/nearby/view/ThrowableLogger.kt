/*
 * Shared function object that logs any throwable at error level through Timber.
 */
package app.nearby.view

import timber.log.Timber

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error)
}
