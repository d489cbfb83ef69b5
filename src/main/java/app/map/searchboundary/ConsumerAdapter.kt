package app.map.searchboundary

import io.reactivex.functions.Consumer

/**
 * Rx Consumer built from a Kotlin function.
 */
class ConsumerAdapter<T>(private val function: (T) -> Unit) : Consumer<T> {
  /**
   * Forwards each item to the wrapped function. Anything it throws goes back to the Rx caller.
   */
  override fun accept(t: T) {
    function(t)
  }
}
