/*
 * Function that logs any Throwable passed to it as an error through Timber.
 */
package app.propertydetails

import timber.log.Timber

object LogErrorFunction : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
