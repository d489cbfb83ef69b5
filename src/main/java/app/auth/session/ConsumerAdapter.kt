/*
 * Wraps a Kotlin function as an RxJava Consumer, discarding whatever the function returns.
 */
package app.auth.session

import io.reactivex.functions.Consumer

class ConsumerAdapter(private val action: (Any) -> Any) : Consumer<Any> {

  override fun accept(obj: Any) {
    action(obj)
  }
}
