/*
 * Adapts a Kotlin function to an RxJava Consumer, passing each value straight to it.
 */
package app.filter.ui

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function.invoke(value)
    }
}
