package app.property.lookup

import s0.a.e0.f

class FunctionConsumer<T>(private val function: (T) -> Unit) : f<T> {
    override fun accept(t: T) {
        function(t)
    }
}
