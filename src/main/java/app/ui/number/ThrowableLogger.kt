package app.ui.number

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        v0.a.a.d.d(throwable)
    }
}
