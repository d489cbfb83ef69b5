/*
 * Adapts a no-argument callback to a Unit Consumer, ignoring the emitted value.
 */
package app.propertydetails

import io.reactivex.functions.Consumer

class ActionConsumer(private val function: () -> Unit) : Consumer<kotlin.Unit> {

    override fun accept(event: kotlin.Unit?) {
        function()
    }
}
