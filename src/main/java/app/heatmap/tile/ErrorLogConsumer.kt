/*
 * Hands each Throwable received by accept to v0.a.a.d.b; instance is one shared object.
 */
package app.heatmap.tile

import s0.a.e0.f

class ErrorLogConsumer : f<Throwable> {
    override fun accept(throwable: Throwable) {
        v0.a.a.d.b(throwable)
    }

    companion object {
        val instance = ErrorLogConsumer()
    }
}
