package app.melbevio.preview.adapter

import s0.a.e0.f

internal class FunctionConsumer(val function: (t: Any) -> Any): f<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
