/*
 * Wraps a Kotlin function as an RxJava Consumer, calling it on each accepted value.
 */
package app.photos

import io.reactivex.functions.Consumer

class ActionConsumer<T: Any>(private val action:(T)->Unit) : Consumer<T> {
    override fun accept(t: T) {
        action(t)
    }
}
