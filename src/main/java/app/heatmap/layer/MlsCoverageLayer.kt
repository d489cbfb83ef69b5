/*
 * Shows coverage areas from zoom 8 up, outlining each area and filling covered ones in a single
 * color. fetchData loads a tile's areas synchronously, then on the main thread stores them in
 * coverageCache and fires any callback waiting under that tile key. Both maps are plain HashMaps
 * that are touched only inside runOnMainThread, directly or through enqueue.
 */
package app.heatmap.layer

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import app.scale.TileKey
import app.rx.subscribeOnIo
import app.heatmap.tile.MlsCoverageTileMapper
import app.heatmap.tile.TileErrorLogger
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.dal.network.services.heatmap.models.MlsCoverageArea
import com.veldavan.protobuf.Tile
import com.veldavan.veldavan.R

class MlsCoverageLayer(context: Context) : HeatMapLayer<MlsCoverageArea>(
    Layer.None,
    context
) {
    internal val coverageCache = HashMap<TileKey, List<MlsCoverageArea>>()
    /**
     * One pending callback per tile key; it fires at most once and is then removed.
     */
    internal val pendingCallbacks = HashMap<TileKey, (List<MlsCoverageArea>) -> Unit>()

    override val isLineEnabled = true

    override val maxZoom: Int = 8

    override fun fetchData(x: Int, y: Int, z: Int): List<MlsCoverageArea> {
        // On failure the error is logged and then rethrown by blockingGet, so the cache and
        // callbacks are left unchanged.
        val rv = heatMapClient.heatMapService.getMlsCoverage(x, y, z)
            .map(MlsCoverageTileMapper<Tile, List<MlsCoverageArea>>(heatMapClient))
            .doOnError(TileErrorLogger)
            .subscribeOnIo()
            .blockingGet()

        // Called on a worker thread, this block is posted and runs later. Called on the main
        // thread, it runs before fetchData returns.
        runOnMainThread {
            val key = TileKey(x, y, z)
            coverageCache[key] = rv

            pendingCallbacks[key]?.let {
                it(rv)
                pendingCallbacks.remove(key)
            }
        }

        return rv
    }

    // Runs the callback on the main thread, where the cache and pending callbacks are read
    fun enqueue(callback: () -> Unit) = runOnMainThread(callback)

    private fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post(block)
        }
    }

    /**
     * Partial and Full share one fill color. None gets a transparent fill rather than the no-data
     * fill, since this never returns null.
     */
    override fun fillColor(data: MlsCoverageArea): Paint? = Paint().apply {
        when (data.coverageType) {
            MlsCoverageArea.CoverageType.Partial, MlsCoverageArea.CoverageType.Full ->
                color = context.resources.getColor(R.color.mls_coverage_layer)
            MlsCoverageArea.CoverageType.None -> color = Color.TRANSPARENT
        }
    }

    /**
     * Builds a new paint per feature. Because the result is never null, the fill-derived line
     * cache in HeatMapLayer goes unused here. None keeps the default fill style with a transparent
     * color, so its outline shows nothing.
     */
    override fun lineColor(data: MlsCoverageArea): Paint? {
        return Paint().apply {
            when (data.coverageType) {
                MlsCoverageArea.CoverageType.Partial -> {
                    strokeWidth = context.resources.getDimension(R.dimen.mls_layer_stroke_width)
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    color = context.resources.getColor(R.color.mls_coverage_layer_border)
                }
                MlsCoverageArea.CoverageType.Full -> {
                    strokeWidth = context.resources.getDimension(R.dimen.mls_layer_stroke_width)
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    color = context.resources.getColor(R.color.mls_coverage_layer_border)
                }
                MlsCoverageArea.CoverageType.None -> color = Color.TRANSPARENT
            }
        }
    }
}
