/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding every value.
 */
package app.homeowner.dashboard

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val handler: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        handler(value)
    }
}
