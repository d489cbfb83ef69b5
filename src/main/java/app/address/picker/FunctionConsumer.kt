/*
 * Adapts a Kotlin function into an RxJava Consumer that invokes it for each item.
 */
package app.address.picker

import io.reactivex.functions.Consumer

class FunctionConsumer<T: Any>(private val consumer: Function1<T, Unit>): Consumer<T> {
    override fun accept(t: T) {
        return consumer.invoke(t)
    }
}
