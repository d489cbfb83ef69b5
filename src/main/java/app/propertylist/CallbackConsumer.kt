package app.propertylist

class CallbackConsumer<T>(private val function: (T) -> Unit) : s0.a.e0.f<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
