/*
 * Wraps a Kotlin function as an RxJava Function that returns its result.
 */
package app.address.picker

import io.reactivex.functions.Function

class FunctionMapper<T: Any, T1: Any>(private val mapper: Function1<T, T1>): Function<T, T1> {
    override fun apply(t: T): T1? {
        return mapper.invoke(t)
    }
}
