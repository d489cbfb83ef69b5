/*
 * Wraps a Kotlin lambda as an RxJava Function and forwards each input to it.
 */
package app.commute.search

import io.reactivex.functions.Function

class FunctionMapper(private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    override fun apply(p1: Any): Any? {
        return function(p1)
    }

}
