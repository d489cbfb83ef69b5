/*
 * Adapts a Kotlin function to an RxJava consumer, dropping the function's result.
 */
package app.filter.ui2

import io.reactivex.functions.Consumer

internal class FunctionConsumer3(private val action: (Any?) -> Any) : Consumer<Any?> {
    override fun accept(t: Any?) {
        action(t)
    }
}
