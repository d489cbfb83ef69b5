/*
 * Wraps a Kotlin lambda as an RxJava Consumer and ignores its result.
 */
package app.property.forecast

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val function: (T) -> Any?) : Consumer<T> {

    override fun accept(t: T) {
        function(t)
    }
}
