/*
 * Wraps a Kotlin lambda as an RxJava Consumer, running it on each accept.
 */
package app.equity.chart

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        action(t)
    }
}
