package app.heatmap.scale

import app.heatmap.layer.LayerScaleConfig
import s0.a.e0.o

class CurrentLayerPredicate<T>(private val viewModel: LayerTabsViewModel) : o<T> {
    override fun a(layerScaleConfig: T) = (layerScaleConfig as LayerScaleConfig).layer == viewModel.currentLayer
}
