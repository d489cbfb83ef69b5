/*
 * Draws parcel boundaries as 3-pixel anti-aliased lines from zoom 19 up, with filling turned off.
 * Every feature shares the same two paint instances. Below maxZoom, fetchData returns an empty
 * list without contacting the service.
 */
package app.heatmap.layer

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import app.rx.subscribeOnIo
import app.heatmap.tile.VeldaVanParcelTileMapper
import app.heatmap.tile.ParcelErrorLogger
import com.veldavan.dal.network.services.heatmap.models.VeldaVanParcel
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.protobuf.Tile
import com.veldavan.veldavan.R
import io.reactivex.Single

class ParcelLayer(context: Context) : HeatMapLayer<VeldaVanParcel>(Layer.None, context) {
    private val linePaint: Paint = Paint()

    private val fillPaint = Paint().apply { color = Color.TRANSPARENT }

    init {
        @Suppress("MagicNumber")
        linePaint.apply {
            strokeWidth = 3f
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = context.getColor(R.color.parcel_line_color)
        }
    }

    override val isLineEnabled = true

    /**
     * Null keeps the palette colors' own alpha in paintForIndex.
     */
    override val alpha: Int?
        get() = null

    override val isFillEnabled = false

    override val maxZoom: Int = 19

    override fun fetchData(x: Int, y: Int, z: Int): List<VeldaVanParcel> {
        // Below zoom 19 the result is an empty list, so callers that bypass getTile's cutoff get
        // no parcels either.
        return if (z < maxZoom) {
            Single.just<List<VeldaVanParcel>>(emptyList())
        } else {
            heatMapClient.heatMapService.getParcels(x, y, z)
                .map(VeldaVanParcelTileMapper<Tile, List<VeldaVanParcel>>(heatMapClient))
                .doOnError(ParcelErrorLogger)
                .subscribeOnIo()
        }.blockingGet()
    }

    /**
     * Never drawn while isFillEnabled is false, but it keeps drawTile from falling back to the
     * no-data paint.
     */
    override fun fillColor(data: VeldaVanParcel): Paint? = fillPaint

    override fun lineColor(data: VeldaVanParcel): Paint? = linePaint
}
