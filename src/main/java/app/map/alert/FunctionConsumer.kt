/*
 * Wraps a Kotlin function as an RxJava Consumer for subscribe calls.
 */
package app.map.alert

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val callback: (T) -> Unit) : Consumer<T> {
   override fun accept(value: T) {
      callback.invoke(value)
   }
}
