/*
 * Adapts a Kotlin lambda to `Callable`, so APIs taking a `Callable` can run it.
 */
package app.ui.text

import java.util.concurrent.Callable

class FunctionCallable(private val function: () -> Any) : Callable<Any> {
    override fun call(): Any = function()
}
