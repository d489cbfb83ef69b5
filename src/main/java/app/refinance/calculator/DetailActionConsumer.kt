/*
 * Adapts a Kotlin callback to an RxJava Consumer and passes each item through to it.
 */
package app.refinance.calculator

import io.reactivex.functions.Consumer

class DetailActionConsumer(val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) = function.invoke(t)
}
