/*
 * Adapts a Kotlin lambda to an RxJava Function, returning the lambda's result.
 */
package app.map.marker

import io.reactivex.functions.Function

class FunctionMapper2(private val mapper: (Any) -> Any) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return mapper(t)
    }
}
