package app.melbevio.preview.adapter

internal object ThrowableLogFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        v0.a.a.d.d(it)
    }
}
