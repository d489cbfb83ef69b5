package app.heatmap.tile

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        v0.a.a.d.b(throwable)
    }
}
