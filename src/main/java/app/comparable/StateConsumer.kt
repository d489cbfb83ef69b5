/*
 * Adapts a boolean error-state callback into an RxJava consumer.
 */
package app.comparable

import io.reactivex.functions.Consumer

internal class StateConsumer(val function: (Boolean) -> Unit) : Consumer<Boolean> {
    override fun accept(isError: Boolean) = function(isError)
}
