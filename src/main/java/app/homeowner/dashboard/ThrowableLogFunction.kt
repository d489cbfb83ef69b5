package app.homeowner.dashboard

import timber.log.Timber

// Passes the throwable to the logging library's error method.
object ThrowableLogFunction : (Throwable) -> Unit {
    /**
     * Usable wherever a (Throwable) -> Unit error handler is expected, such as an Rx subscribe.
     */
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
