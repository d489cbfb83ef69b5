/*
 * Delivers coverage areas for one tile key: if the layer's cache already holds them, the callback
 * gets them at once; if not, the callback is stored in the layer's pending map under that key.
 */
package app.heatmap.layer

import app.scale.TileKey
import com.veldavan.dal.network.services.heatmap.models.MlsCoverageArea

class PendingCallback(
    private val overlay: MlsCoverageLayer,
    private val key: TileKey,
    private val callback: ((List<MlsCoverageArea>) -> Unit)
) : () -> Unit {
    override fun invoke() {
        overlay.coverageCache[key]?.let { blocks ->
            callback(blocks)
        } ?: run {
            overlay.pendingCallbacks[key] = callback
        }
    }
}
