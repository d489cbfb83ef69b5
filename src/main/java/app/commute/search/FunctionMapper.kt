package app.commute.search

import s0.a.e0.n

class FunctionMapper(private val function: (Any?) -> Any?) : n<Any?, Any?> {

    override fun apply(p1: Any?): Any? {
        return function(p1)
    }

}
