package app.homeowner.dashboard

// Passes the throwable to the logging library's error method.
object ThrowableLogFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        v0.a.a.d.d(p1)
    }
}
