/*
 * Wraps a Kotlin function as an RxJava Consumer; accept simply calls it.
 */
package app.heatmap.sheet

import io.reactivex.functions.Consumer

class LambdaConsumer<T : Any>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = function(t)
}
