package app.address.picker

object LogErrorAction : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        v0.a.a.d.d(p1)
    }
}
