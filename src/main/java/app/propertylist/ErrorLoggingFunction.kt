/*
 * Logs any throwable it receives at Timber's error level and returns Unit.
 */
package app.propertylist

import timber.log.Timber

object ErrorLoggingFunction : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
