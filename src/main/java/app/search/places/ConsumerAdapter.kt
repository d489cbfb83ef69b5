/*
 * Lets a Kotlin function act as an RxJava Consumer, discarding its return value.
 */
package app.search.places

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>(val action: Function1<T, *>) : Consumer<T> {
   override fun accept(t: T) {
      action.invoke(t)
   }
}
