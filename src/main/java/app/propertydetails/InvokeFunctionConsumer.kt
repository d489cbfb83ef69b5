package app.propertydetails

import s0.a.e0.f

class InvokeFunctionConsumer(private val function: (Any?) -> Any?) : f<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
