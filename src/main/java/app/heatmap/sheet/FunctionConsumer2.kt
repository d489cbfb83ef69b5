/*
 * Adapts a plain Kotlin function into an RxJava Consumer that calls it with each value.
 */
package app.heatmap.sheet

import io.reactivex.functions.Consumer

class FunctionConsumer2<T>(private val function: (t: T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
