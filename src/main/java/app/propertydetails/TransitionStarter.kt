package app.propertydetails

import r0.b.k.e
import r0.h.d.a

class TransitionStarter(private val activity: e) : Runnable {
    override fun run() {
        a.p(activity)
    }
}
