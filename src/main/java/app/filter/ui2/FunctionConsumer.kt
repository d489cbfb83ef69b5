package app.filter.ui2

import io.reactivex.functions.Consumer

/**
 * A Consumer that passes each value on to a function
 */
class FunctionConsumer(val action: (Any) -> Any) : Consumer<Any> {
    override fun accept(value: Any) {
        // The function's result is discarded, and any exception goes to the caller.
        action(value)
    }
}
