package app.analytics

import s0.a.e0.f

class ConsumerAdapter<T>(private val function: (T) -> Any?) : f<T> {
    override fun accept(t: T) {
        function(t)
    }
}
