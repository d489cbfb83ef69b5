/*
 * Adapts a plain throwable handler into an RxJava error consumer.
 */
package app.comparable

import io.reactivex.functions.Consumer

internal class ErrorConsumer(val function: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = function(throwable)
}
