/*
 * Adapts a Kotlin function into an accept callback, ignoring the function's return value.
 */
package app.debug

import s0.a.e0.f

class InvokeConsumerAlt(private val action: (Any) -> Any): f<Any> {
    override fun accept(t: Any) { action(t) }
}
