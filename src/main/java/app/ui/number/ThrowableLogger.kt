/*
 * Error handler that logs any Throwable through Timber at error level.
 */
package app.ui.number

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }
}
