package app.heatmap.scale

import s0.a.e0.f

class HeatmapFunctionConsumer<T>(private val function: (t: T) -> Unit)
    : f<T> {
    override fun accept(t: T) {
        function(t)
    }
}
