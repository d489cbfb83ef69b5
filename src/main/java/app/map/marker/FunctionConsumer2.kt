/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each value through.
 */
package app.map.marker

import io.reactivex.functions.Consumer

class FunctionConsumer2(private val action: (Any) -> Unit) : Consumer<Any> {
    override fun accept(result: Any) {
        action(result)
    }
}
