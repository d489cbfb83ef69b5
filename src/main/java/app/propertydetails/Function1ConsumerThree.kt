/*
 * Adapts a Kotlin function to an RxJava Consumer, ignoring its result.
 */
package app.propertydetails

import io.reactivex.functions.Consumer

class Function1ConsumerThree<T>(val function: (T) -> Any?) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
