package app.filter.ui2

internal class FunctionConsumer3(private val action: (Any?) -> Any) : s0.a.e0.f<Any?> {
    override fun accept(t: Any?) {
        action(t)
    }
}
