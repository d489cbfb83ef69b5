package app.propertydetails

import s0.a.e0.f
import v0.a.a

class ErrorLogActionConsumer(private val function: () -> Unit) : f<Throwable> {
    override fun accept(event: Throwable?) {
        a.d.d(event)
        function()
    }
}
