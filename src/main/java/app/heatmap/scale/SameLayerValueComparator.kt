package app.heatmap.scale

import app.heatmap.layer.LayerScaleConfig
import s0.a.e0.d

class SameLayerValueComparator<T1, T2>(private val viewModel: LayerTabsViewModel) : d<T1, T2> {
    override fun a(first: T1, second: T2): Boolean {
        val firstConfig = first as LayerScaleConfig
        val secondConfig = second as LayerScaleConfig
        return if (viewModel.isDynamicLayer) {
            firstConfig.scale?.max == secondConfig.scale?.max
                    && firstConfig.scale?.min == secondConfig.scale?.min
        } else {
            true
        }
    }
}
