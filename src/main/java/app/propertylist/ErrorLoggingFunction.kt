package app.propertylist

object ErrorLoggingFunction : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        v0.a.a.d.d(throwable)
    }
}
