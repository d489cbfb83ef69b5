/*
 * Pairs a layer with its current legend scale and colors. Equality compares only the layer and the
 * scale's min and max, so configs that differ in colors or buckets count as equal.
 */
package app.heatmap.layer

import app.map.scale.Scale
import app.scale.LayerScaleColors
import com.veldavan.dal.network.services.heatmap.models.Layer

data class LayerScaleConfig(
        val layer: Layer,
        val scale: Scale? = null,
        val colors: LayerScaleColors? = null) {
    override fun equals(other: Any?): Boolean {
        return if (other is LayerScaleConfig) {
            this.layer == other.layer &&
                    this.scale?.min == other.scale?.min &&
                    this.scale?.max == other.scale?.max
        } else false
    }

    override fun hashCode(): Int {
        return layer.hashCode().and(scale?.hashCode() ?: 1)
    }
}
