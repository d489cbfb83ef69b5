package app.equity.chart

import s0.a.e0.f

class FunctionConsumer<T>(private val action: (T) -> Unit) : f<T> {
    override fun accept(t: T) {
        action(t)
    }
}
