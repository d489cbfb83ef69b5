package app.heatmap.layer

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import app.scale.TileKey
import com.veldavan.dal.network.rx.subscribeOnIo
import app.heatmap.tile.MlsCoverageTileMapper
import app.heatmap.tile.TileErrorLogger
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.dal.network.services.heatmap.models.MlsCoverageArea
import com.veldavan.veldavan.R

class MlsCoverageLayer(context: Context) : HeatMapLayer<MlsCoverageArea>(
    Layer.None,
    context
) {
    private val coverageCache = HashMap<TileKey, List<MlsCoverageArea>>()
    private val pendingCallbacks = HashMap<TileKey, (List<MlsCoverageArea>) -> Unit>()

    override val isLineEnabled = true

    override val maxZoom: Int = 8

    override fun fetchData(x: Int, y: Int, z: Int): List<MlsCoverageArea> {
        val rv = heatMapClient.heatMapService.getMlsCoverage(x, y, z)
            .n(MlsCoverageTileMapper(heatMapClient))
            .g(TileErrorLogger)
            .subscribeOnIo()
            .d()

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

    private fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post(block)
        }
    }

    override fun fillColor(data: MlsCoverageArea): Paint? = Paint().apply {
        when (data.coverageType) {
            MlsCoverageArea.CoverageType.SOFT, MlsCoverageArea.CoverageType.LEGAL ->
                color = context.resources.getColor(R.color.mls_coverage_layer)
            MlsCoverageArea.CoverageType.UNKNOWN -> color = Color.TRANSPARENT
        }
    }

    override fun lineColor(data: MlsCoverageArea): Paint? {
        return Paint().apply {
            when (data.coverageType) {
                MlsCoverageArea.CoverageType.SOFT -> {
                    strokeWidth = context.resources.getDimension(R.dimen.mls_layer_stroke_width)
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    color = context.resources.getColor(R.color.mls_coverage_layer_border)
                }
                MlsCoverageArea.CoverageType.LEGAL -> {
                    strokeWidth = context.resources.getDimension(R.dimen.mls_layer_stroke_width)
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    color = context.resources.getColor(R.color.mls_coverage_layer_border)
                }
                MlsCoverageArea.CoverageType.UNKNOWN -> color = Color.TRANSPARENT
            }
        }
    }
}
