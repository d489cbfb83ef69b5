/*
 * A shared function that logs any Throwable passed to it at error level through Timber.
 */
package app.filter.ui2

import timber.log.Timber

object ThrowableLoggingReference : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) =
        Timber.e(throwable)
}
