/*
 * Forwards each value given to accept to the wrapped lambda unchanged.
 */
package app.map.marker

import s0.a.e0.f

class NotNullConsumer(private val action: (Any) -> Unit) : f<Any> {
    override fun accept(result: Any) {
        action(result)
    }
}
