/*
 * Adapts a Kotlin function into an RxJava Consumer, ignoring the function's return value.
 */
package app.debug

import io.reactivex.functions.Consumer

class InvokeConsumer(private val action: (Any) -> Any): Consumer<Any> {
    override fun accept(t: Any) { action(t) }
}
