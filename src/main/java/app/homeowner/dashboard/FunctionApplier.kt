/*
 * Wraps a Kotlin lambda as an RxJava Function and returns its possibly null result.
 */
package app.homeowner.dashboard

import io.reactivex.functions.Function

class FunctionApplier<I : Any, O>(
    private val function: (I) -> O?
) : Function<I, O?> {
    override fun apply(input: I) = function(input)
}
