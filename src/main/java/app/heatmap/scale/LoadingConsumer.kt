package app.heatmap.scale

import s0.a.e0.f

class LoadingConsumer(private val view: HeatmapCardView) : f<Boolean> {
    override fun accept(loading: Boolean) {
        if (loading) {
            view.clearScale()
        }
    }
}
