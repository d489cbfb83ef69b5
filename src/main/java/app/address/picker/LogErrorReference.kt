/*
 * Error handler function that logs any given throwable through Timber.
 */
package app.address.picker

import timber.log.Timber

object LogErrorReference : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
