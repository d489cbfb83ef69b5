/*
 * Adapts a Kotlin function to an RxJava Consumer by forwarding each value.
 */
package app.renvirex.ui

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
