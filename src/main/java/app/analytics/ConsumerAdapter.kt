/*
 * Adapts a Kotlin function to an RxJava Consumer, dropping whatever it returns.
 */
package app.analytics

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>(private val function: (T) -> Any?) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
