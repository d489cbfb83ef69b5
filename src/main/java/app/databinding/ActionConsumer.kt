/*
 * Adapts a Kotlin function into an RxJava Consumer that forwards every item to it.
 */
package app.databinding

import io.reactivex.functions.Consumer

class ActionConsumer(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(data: Any) {
        function.invoke(data)
    }
}
