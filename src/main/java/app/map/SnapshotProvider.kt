package app.map

class SnapshotProvider(private val map: c.e.a.a.i.b) : Function0<Any?> {

    override fun invoke(): Any? {
        return map.e().a()
    }
}
