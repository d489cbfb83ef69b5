/*
 * Calls the wrapped function with each value and discards its result.
 */
package app.propertydetails

import io.reactivex.functions.Consumer

class InvokeFunctionConsumer(private val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
