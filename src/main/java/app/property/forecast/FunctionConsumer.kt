package app.property.forecast

import s0.a.e0.f

class FunctionConsumer<T>(private val function: (T) -> Any?) : f<T> {

    override fun accept(t: T) {
        function(t)
    }
}
