/*
 * Supplies block shapes for one heat map layer's map tiles and publishes the layer's value scale
 * as tiles load. For each tile, fetchData reads the visible map region on the main thread and
 * turns its corners into tile coordinates at the tile's zoom. It then fetches a scale for that
 * region and the tile's blocks in parallel on IO, and stamps the scale onto every block. The scale
 * request is cached and reused while the zoom and corners stay the same, so the tiles of one view
 * share a single scale call. Its success runs ScaleConsumer, which pushes a LayerScaleConfig into
 * scaleSubject, and fillColor and lineColor then style each block.
 */
package app.heatmap.layer

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.WorkerThread
import app.heatmap.tile.BlockMapper
import app.heatmap.tile.ErrorLogger
import app.map.toTileKey
import app.rx.subscribeOnIoSingle
import com.google.android.gms.maps.model.VisibleRegion
import com.veldavan.dal.network.services.heatmap.models.Block
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.dal.network.services.heatmap.models.Layer.CrimeAll
import com.veldavan.dal.network.services.heatmap.models.Layer.CrimeProperty
import com.veldavan.dal.network.services.heatmap.models.Layer.CrimeViolent
import com.veldavan.dal.network.services.heatmap.models.TileContract
import com.veldavan.dal.network.services.heatmap.models.TileScale
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.Subject

class HeatMapOverlay(
        layer: Layer,
        private var regionProvider: () -> VisibleRegion,
        val scaleSubject: Subject<LayerScaleConfig>,
        context: Context
) : HeatMapLayer<Block>(layer, context), Refreshable, org.koin.core.KoinComponent {

    private val visible = true
    /**
     * Crime layers report a max zoom of 13, and every other layer reports 10.
     */
    private val zoomThreshold = if (layer === CrimeAll || layer === CrimeProperty || layer === CrimeViolent) 13
        else 10
    private val disposables = CompositeDisposable()
    private var scaleRequest: Single<TileScale>? = null
    private var scaleRequestKey: List<Int>? = null

    override val isLineEnabled get() = visible
    override val alpha: Int? get() = null
    override val maxZoom get() = zoomThreshold

    /**
     * Blocks its caller until both network calls finish; it must not run on the main thread,
     * because it waits on the region read that is scheduled there.
     */
    @WorkerThread
    override fun fetchData(x: Int, y: Int, z: Int): List<Block> {
        // the visible region is read on the main thread and awaited here
        val location = Single.fromCallable { regionProvider() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .blockingGet()

        // The region's corners become tile keys at the requested zoom, and their x and y values
        // bound the scale query.
        val topRight = location.latLngBounds.northeast.toTileKey(z)
        val bottomLeft = location.latLngBounds.southwest.toTileKey(z)
        val maxLong = topRight.x
        val minLong = bottomLeft.x
        val maxLat = topRight.y
        val minLat = bottomLeft.y
        // Holds the zoom and the four corner coordinates in the order the scale service takes
        // them; any change, such as panning one tile east, which shifts both minLong and maxLong,
        // starts a new scale request.
        val scaleKey = listOf(z, minLong, maxLong, maxLat, minLat)
        // At zoom 13 and above the per-block scale is requested, and below that the grouped scale.
        // cache() lets every tile that reuses this Single share one network result. Because
        // doOnSuccess comes after cache, ScaleConsumer runs again for each tile that receives the
        // cached value.
        val requestScale = scaleRequest?.takeIf { scaleRequestKey == scaleKey }
                ?: (if (z >= 13) heatMapClient.scaleService.getScale(z, minLong, maxLong, maxLat, minLat)
                .subscribeOnIoSingle()
                else heatMapClient.scaleService.getGroupedScale(z, minLong, maxLong, maxLat, minLat)
                        .subscribeOnIoSingle())
                        .cache()
                        .doOnSuccess(ScaleConsumer(this))
                        .also { scaleRequest = it; scaleRequestKey = scaleKey }

        // Uses the same zoom split as the scale: single blocks at 13 and above, block groups
        // below. Errors are logged and then still reach the zip.
        val blockRequest = (if (z >= 13) heatMapClient.heatMapService.getBlockData(x, y, z)
        else heatMapClient.heatMapService.getBlockGroupsData(x, y, z))
                .map(BlockMapper(heatMapClient)).map { blocks -> blocks.map { it as Block } }
                .doOnError(ErrorLogger)
                .subscribeOnIoSingle()

        // zipWith waits for both requests, and an error in either makes blockingGet throw out of
        // fetchData.
        return requestScale.zipWith(blockRequest, ScaleMerger).blockingGet()
    }

    /**
     * Water blocks get the clear paint. Other blocks use their bucket index for this layer to pick
     * a palette paint, and a null index gives a null paint.
     */
    override fun fillColor(tileContract: Block): Paint? {
        val block = tileContract as Block
        return if (block.isWater) clearFillPaint else {
            block.bucketIndex(layer)?.let { paintForIndex(it) }
        }
    }

    override fun lineColor(tileContract: Block): Paint {
        val block = tileContract as Block
        // Non-water blocks get a new 1px anti-aliased white stroke paint on every call.
        return if (block.isWater) outlinePaint else Paint().apply {
            strokeWidth = 1f
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = Color.WHITE
        }
    }

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Changes each block in place by setting its stats to the shared scale, then returns the same
     * list.
     */
    object ScaleMerger : BiFunction<TileScale, List<Block>, List<Block>> {
        override fun apply(tileScale: TileScale, blocks: List<Block>): List<Block> {
            for (block in blocks) {
                block.stats = tileScale
            }
            return blocks
        }
    }
}
