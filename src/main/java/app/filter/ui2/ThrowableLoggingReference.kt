package app.filter.ui2

object ThrowableLoggingReference : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) =
        v0.a.a.d.d(throwable)
}
