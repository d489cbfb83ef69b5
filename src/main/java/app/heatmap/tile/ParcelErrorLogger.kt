package app.heatmap.tile

import s0.a.e0.f

object ParcelErrorLogger: f<Any> {

    override fun accept(exception: Any) {
        v0.a.a.d.b(exception as Throwable)
    }
}
