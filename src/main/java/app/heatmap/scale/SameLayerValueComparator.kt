/*
 * Tells distinctUntilChanged whether two configs are equal; only price and forecast cards compare
 * scale bounds, and other cards always match.
 */
package app.heatmap.scale

import app.heatmap.layer.LayerScaleConfig
import io.reactivex.functions.BiPredicate

class SameLayerValueComparator<T1 : Any, T2 : Any>(private val viewModel: LayerTabsViewModel) : BiPredicate<T1, T2> {
    override fun test(first: T1, second: T2): Boolean {
        val firstConfig = first as LayerScaleConfig
        val secondConfig = second as LayerScaleConfig
        return if (viewModel.isDynamicLayer) {
            // For example, max 500 against 600 gives false, while two null scales match.
            firstConfig.scale?.max == secondConfig.scale?.max
                    && firstConfig.scale?.min == secondConfig.scale?.min
        } else {
            true
        }
    }
}
