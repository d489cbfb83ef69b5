package app.findagent2

import s0.a.e0.f
import v0.a.a

object ErrorConsumer : f<Throwable> {
    override fun accept(it: Throwable) {
        a.d.d(it)
    }
}
