package app.heatmap.scale

/**
 * onError for the scale selection stream; errors are logged, not rethrown.
 */
object HeatmapErrorLogFunction : (Throwable) -> Unit {
    // Forwards the error to the Timber logger.
    override fun invoke(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }
}
