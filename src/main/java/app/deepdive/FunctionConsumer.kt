package app.deepdive

import s0.a.e0.f

// converts a lambda into a consumer.
internal class FunctionConsumer(val action: (t: Any?) -> Any) : f<Any> {
    @Throws(Exception::class)
    override fun accept(t: Any?) {
        action(t)
    }
}
