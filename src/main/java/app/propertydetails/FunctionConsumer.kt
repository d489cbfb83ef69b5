/*
 * Adapts a Kotlin function into an Rx Consumer by forwarding each item to it.
 */
package app.propertydetails

import io.reactivex.functions.Consumer

class FunctionConsumer(val function: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) = function(t)
}
