package app.map.marker

import s0.a.e0.n

class FunctionMapper2(private val mapper: (Any) -> Any) : n<Any, Any> {
    override fun apply(t: Any): Any {
        return mapper(t)
    }
}
