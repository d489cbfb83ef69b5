package app.map

class MapStateUpdateConsumer<T>(
        private val owner: SearchMapFragment,
        private val state: c.e.a.a.i.b) : s0.a.e0.f<T> {

    override fun accept(t: T) {
        owner.updateMapState(state)
    }
}
