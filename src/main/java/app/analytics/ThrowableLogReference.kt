package app.analytics

// Passes the throwable on to the logger.
object ThrowableLogReference : (Throwable) -> Unit {
    /**
     * Has the same (Throwable) -> Unit shape as ThrowableLogAction.
     */
    override fun invoke(e: Throwable) {
        v0.a.a.d.d(e)
    }
}
