package app.databinding

import s0.a.e0.f

class ActionConsumer(private val function: (Any) -> Unit) : f<Any> {
    override fun accept(data: Any) {
        function.invoke(data)
    }
}
