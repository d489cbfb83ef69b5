/*
 * Wraps a Kotlin function so RxJava can call it as a Consumer.
 */
package app.home.nearby

import io.reactivex.functions.Consumer

class Function1Consumer<T>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
