package app.heatmap.sheet

/**
 * onError callback for sheet streams; errors are logged, not rethrown.
 */
object ErrorLogFunction : (Throwable) -> Unit {
    // Forwards the error to the Timber logger.
    override fun invoke(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }
}
