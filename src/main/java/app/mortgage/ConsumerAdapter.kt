/*
 * Wraps a Kotlin lambda as an RxJava Consumer, calling it per item.
 */
package app.mortgage

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>(
    private val callback: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) = callback(t)
}
