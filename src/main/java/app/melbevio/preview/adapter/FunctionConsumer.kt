/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding the function's result.
 */
package app.melbevio.preview.adapter

import io.reactivex.functions.Consumer

internal class FunctionConsumer(val function: (t: Any) -> Any): Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
