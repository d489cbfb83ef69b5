package app.propertydetails

import s0.a.e0.f

class ActionConsumer(private val function: () -> Unit) : f<kotlin.Unit> {

    override fun accept(event: kotlin.Unit?) {
        function()
    }
}
