package app.map.searchboundary

import s0.a.e0.f

/**
 * Rx Consumer built from a Kotlin function.
 */
class ConsumerAdapter<T>(private val function: (T) -> Unit) : f<T> {
  override fun accept(t: T) {
    function(t)
  }
}
