/*
 * Adapts a Kotlin function to an RxJava Consumer by calling it for each accepted value.
 */
package app.propertydetails.rental

import io.reactivex.functions.Consumer

class ConsumerFunction<T: Any>(private val action: (T)->Unit) : Consumer<T> {
  override fun accept(t: T) {
    action.invoke(t)
  }
}
