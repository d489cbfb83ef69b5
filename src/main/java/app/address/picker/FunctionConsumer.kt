package app.address.picker

class FunctionConsumer<T: Any>(private val consumer: Function1<T, Unit>): s0.a.e0.f<T> {
    override fun accept(t: T) {
        return consumer.invoke(t)
    }
}
