package app.heatmap.sheet

object MapControllerErrorLogger : (Throwable) -> Unit {
    // Forwards the error to the Timber logger.
    override fun invoke(throwable: Throwable) {
        v0.a.a.d.d(throwable)
    }
}
