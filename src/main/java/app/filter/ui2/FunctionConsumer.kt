package app.filter.ui2

/**
 * A Consumer that passes each value on to a function
 */
class FunctionConsumer(val action: (Any) -> Any) : s0.a.e0.f<Any> {
    override fun accept(value: Any) {
        action(value)
    }
}
