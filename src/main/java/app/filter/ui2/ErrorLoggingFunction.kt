package app.filter.ui2

internal object ErrorLoggingFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        v0.a.a.d.d(p1)
    }
}
