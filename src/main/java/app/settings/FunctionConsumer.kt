/*
 * Wraps a Kotlin function as an RxJava Consumer, discarding whatever it returns.
 */
package app.settings

import io.reactivex.functions.Consumer

internal class FunctionConsumer(
  private val function: (Any) -> Any
) : Consumer<Any> {

  override fun accept(t: Any) {
    function(t)
  }
}
