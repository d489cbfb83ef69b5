/*
 * Filters scale configs down to those for the layer whose tab is currently selected.
 */
package app.heatmap.scale

import app.heatmap.layer.LayerScaleConfig
import io.reactivex.functions.Predicate

class CurrentLayerPredicate<T : Any>(private val viewModel: LayerTabsViewModel) : Predicate<T> {
    override fun test(layerScaleConfig: T) = (layerScaleConfig as LayerScaleConfig).layer == viewModel.currentLayer
}
