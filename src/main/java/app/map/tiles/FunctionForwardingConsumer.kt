/*
 * Implements f by passing each accepted value to the wrapped function and ignoring its result.
 */
package app.map.tiles

import s0.a.e0.f

class FunctionForwardingConsumer(private val function: (Any?) -> Any?) : f<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
