package app.analytics

// Passes the throwable on to the logger.
object ThrowableLogAction : (Throwable) -> Unit {
    /**
     * Logs at error level through Timber and does not rethrow.
     */
    override fun invoke(e: Throwable) {
        timber.log.Timber.e(e)
    }
}
