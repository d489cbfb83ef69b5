/*
 * Holds the current heat-map layer and its scale config as subjects that replay their latest
 * value.
 */
package app.map

import app.heatmap.layer.LayerScaleConfig
import com.veldavan.dal.network.services.heatmap.models.Layer
import io.reactivex.subjects.BehaviorSubject

interface MapLayerSource {
    val layerConfig: BehaviorSubject<LayerScaleConfig>
    val currentLayer: BehaviorSubject<Layer>
}
