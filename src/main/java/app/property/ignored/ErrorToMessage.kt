package app.property.ignored

import s0.a.e0.n

object ErrorToMessage : n<Any, Any> {
    override fun apply(t: Any): Any {
        return "Error: ignoring this property."
    }
}
