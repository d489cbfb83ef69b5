/*
 * Renders one map data layer as tile images. getTile returns empty tiles below maxZoom and
 * otherwise defers to the base renderer, while drawTile turns a feature's encoded geometry into an
 * android Path and paints it. Subclasses supply features through fetchData and choose per-feature
 * paints through fillColor and lineColor, and paintForIndex maps a bucket index onto the layer's
 * five-color palette. Paints are built once and kept in concurrent maps, so tiles reuse the same
 * instances.
 */
package app.heatmap.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import app.scale.LayerScaleColors
import app.heatmap.tile.TileLoader
import app.rx.observeOnMain
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.dal.network.services.heatmap.models.TileContract
import com.veldavan.veldavan.R
import java.util.concurrent.ConcurrentHashMap

abstract class HeatMapLayer<T : TileContract>(internal val layer: Layer, internal val context: Context) : TileImageRenderer(), org.koin.core.KoinComponent {
    /**
     * Each Layer value picks a five-step palette from the matching color resources. Layer.None,
     * used by layers that pick their own paints, gets all black.
     */
    internal val palette = when (layer) {
        Layer.None -> LayerScaleColors(Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK)
        Layer.OneYearGrowthForecast -> LayerScaleColors(
            androidx.core.content.ContextCompat.getColor(context, R.color.growth_sub_20), context.getColor(R.color.growth_20_39), context.getColor(R.color.growth_40_59),
            context.getColor(R.color.growth_60_79), context.getColor(R.color.growth_over_80)
        )
        Layer.AvgPricePerSqft, Layer.AvgPrice -> LayerScaleColors(
            androidx.core.content.ContextCompat.getColor(context, R.color.price_sub_20), context.getColor(R.color.price_20_39), context.getColor(R.color.price_40_59),
            context.getColor(R.color.price_60_79), context.getColor(R.color.price_over_80)
        )
        Layer.CrimeAll, Layer.CrimeViolent, Layer.CrimeProperty -> LayerScaleColors(
            androidx.core.content.ContextCompat.getColor(context, R.color.crime_sub_20), context.getColor(R.color.crime_20_39), context.getColor(R.color.crime_40_59),
            context.getColor(R.color.crime_60_79), context.getColor(R.color.crime_over_80)
        )
        Layer.Elementary, Layer.MiddleSchool, Layer.HighSchool -> LayerScaleColors(
            androidx.core.content.ContextCompat.getColor(context, R.color.school_sub_20), context.getColor(R.color.school_20_39), context.getColor(R.color.school_40_59),
            context.getColor(R.color.school_60_79), context.getColor(R.color.school_over_80)
        )
    }

    companion object

    interface DataListener

    /**
     * Subclasses override these switches. Alpha is 0–255 and is applied to palette paints in
     * paintForIndex; null leaves each color's own alpha.
     */
    open val isLineEnabled: Boolean = false
    open val isFillEnabled: Boolean = true
    open val alpha: Int? = 40
    abstract val maxZoom: Int

    private var dataListener: DataListener? = null

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    protected val heatMapClient: TileLoader by lazy {
        getKoin().get<TileLoader>()
    }

    internal val noDataPaint = Paint().apply {
        color = androidx.core.content.ContextCompat.getColor(context, R.color.no_data_fill)
        style = Paint.Style.FILL
    }

    internal val clearFillPaint = Paint().apply {
        color = context.getColor(R.color.clear_fill)
        style = Paint.Style.FILL
    }

    internal val outlinePaint = Paint().apply {
        color = context.getColor(R.color.clear_fill)
        style = Paint.Style.STROKE
    }
    private val fillPaintCache = ConcurrentHashMap<Int, Paint>()
    private val lineColorCache = ConcurrentHashMap<Int, Paint>()

    /**
     * -1 matches no real zoom, so the first tile request below maxZoom always counts as a zoom
     * change.
     */
    private var currentZoom = -1

    @Suppress("MagicNumber")
    override fun getTile(x: Int, y: Int, z: Int): Tile {
        // Below maxZoom the layer draws nothing: it records the zoom once per new level and
        // returns an empty tile. With maxZoom 8, a request at z 5 never reaches super.getTile.
        if (z < maxZoom) {
            if (currentZoom != z) {
                currentZoom = z
                // DataListener declares no callbacks, so completion only reads the listener
                val observer = io.reactivex.Completable.complete()
                    .observeOnMain()
                    .subscribe { dataListener }
                disposables.add(observer)
            }
            return TileProvider.NO_TILE
        }

        return super.getTile(x, y, z)
    }

    fun drawTile(contract: T, canvas: Canvas) {
        val geometry = contract.commands
        // Geometry units are scaled so a tile of tileSize units fills 512 pixels. With tileSize
        // 4096 the extent is 8, so a pen position of 4096 lands at 512.
        val extent = contract.tileSize.toFloat() / 512
        val path = Path()
        var penX = 0
        var penY = 0
        // The pen carries over across all commands of the feature, because each parameter pair is
        // a delta from the previous point.
        var index = 0

        while (index < geometry.size) {
            // command id in the low three bits, repeat count in the rest
            val cmdInt = geometry[index]
            // For example, 9 decodes to command 1 with count 1, and 15 to command 7 with count 1.
            val commandId = cmdInt and 0x7
            val count = cmdInt shr 3

            when(commandId ) {
                // Command 2 adds count line segments. Each reads two parameters by pre-increment,
                // leaving index on the last one consumed.
                2 -> {
                    for (offset in 0 until count) {
                        // parameters are zigzag-encoded deltas
                        val paramX = geometry[++index]
                        // Odd values decode to negatives: 4 gives 2 and 3 gives -2.
                        val deltaX = (paramX shr 1) xor -(paramX and 1)

                        val paramY = geometry[++index]
                        val deltaY = (paramY shr 1) xor -(paramY and 1)

                        penX += deltaX
                        penY += deltaY

                        val pointX = (penX / extent)
                        val pointY = (penY / extent)

                        path.lineTo(pointX, pointY)
                    }
                }
                1 -> {
                    for (offset in 0 until count) {
                        val paramX = geometry[++index]
                        val deltaX = (paramX shr 1) xor -(paramX and 1)

                        val paramY = geometry[++index]
                        val deltaY = (paramY shr 1) xor -(paramY and 1)

                        penX += deltaX
                        penY += deltaY

                        val pointX = (penX / extent)
                        val pointY = (penY / extent)

                        path.moveTo(pointX, pointY)
                    }
                }
                // Command 7 closes the current ring and takes no parameters. Any other id consumes
                // only its own integer.
                7 -> {
                    path.close()
                }
            }
            // Moves past the command integer, or past the last parameter read, onto the next
            // command.
            index++
        }

        // A feature with no fill color is drawn with the no-data fill.
        val paint = fillColor(contract) ?: noDataPaint

        if (isFillEnabled) {
            canvas.drawPath(path, paint)
        }
        if (isLineEnabled) {
            // Without a subclass line paint, the outline reuses the fill color and is cached per
            // color. Alpha is set in a second apply because assigning color also replaces the
            // alpha channel.
            val linePaint = lineColor(contract) ?: lineColorCache.getOrPut(paint.color) {
                Paint().apply {
                    strokeWidth = 3f
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    color = paint.color
                }.apply {
                    alpha = 100
                }
            }
            canvas.drawPath(path, linePaint)
        }
    }

    internal abstract fun fetchData(x: Int, y: Int, z: Int): List<T>
    protected abstract fun fillColor(data: T): Paint?

    protected open fun lineColor(data: T): Paint? = null

    protected fun paintForIndex(index: Int): Paint =
        fillPaintCache.getOrPut(index) {
            Paint().apply {
                style = Paint.Style.FILL
                // Indexes 0 to 3 select the four lower buckets. Any other value, negative
                // included, falls to the top bucket.
                color = when (index) {
                    0 -> palette.colorSub20
                    1 -> palette.color20_39
                    2 -> palette.color40_59
                    3 -> palette.color60_79
                    else -> palette.colorOver80
                }
            }.apply {
                // Applied after color for the same reason as the line paint, so the layer alpha
                // overrides the palette color's own.
                this@HeatMapLayer.alpha?.let { alpha = it }
            }
        }


}
