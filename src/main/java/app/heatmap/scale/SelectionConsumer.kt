package app.heatmap.scale

import app.heatmap.layer.LayerScaleConfig
import s0.a.e0.f

class SelectionConsumer<T>(private val viewModel: LayerTabsViewModel) : f<T> {
    override fun accept(t: T) {
        viewModel.selectionSubject.onNext(t as LayerScaleConfig)
        viewModel.loadingSubject.onNext(false)
        viewModel.updateStatus()
    }
}
