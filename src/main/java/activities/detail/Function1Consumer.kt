/*
 * Wraps a (T) -> Unit function as an RxJava Consumer.
 */
package activities.detail

import io.reactivex.functions.Consumer

class Function1Consumer<T: Any>(private val function: (T) -> Unit): Consumer<T> {
    override fun accept(it: T) = function(it)
}
