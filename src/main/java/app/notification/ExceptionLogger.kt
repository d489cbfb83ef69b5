/*
 * Shared lambda that logs any throwable at error level through Timber.
 */
package app.notification

object ExceptionLogger {
    val instance = { throwable: Throwable -> timber.log.Timber.e(throwable) }
}
