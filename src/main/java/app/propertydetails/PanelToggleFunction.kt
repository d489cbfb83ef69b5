package app.propertydetails

import s0.a.x

class PanelToggleFunction(private val emitter: x<kotlin.Unit>) : (Boolean) -> kotlin.Unit {
    override fun invoke(expanded: Boolean) {
        emitter.b(kotlin.Unit)
    }
}
