/*
 * Lets a Kotlin function of non-null types serve as an RxJava mapping Function.
 */
package app.home.nearby

import io.reactivex.functions.Function

class FunctionMapper<T : Any, R : Any>(val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R {
        return function(t)
    }
}
