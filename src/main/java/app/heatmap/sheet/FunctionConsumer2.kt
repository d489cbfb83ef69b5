package app.heatmap.sheet

import s0.a.e0.f

class FunctionConsumer2<T>(private val function: (t: T) -> Unit) : f<T> {
    override fun accept(t: T) {
        function(t)
    }
}
