/*
 * Turns a regression line, a home point and a median from LineChartDeepDiveModel into the
 * ChartConfig a line chart draws from. The init block first finds the x and y bounds of the
 * regression points, with y widened to multiples of yIncrement, and then builds the x and y label
 * lists from those bounds. normalizeX and normalizeY map a RegressionElement into 0..1 chart space
 * for the series positions, the bitmap markers and the horizontal line. Click callbacks must be
 * assigned before getPoints is called, because each marker captures the callback current at that
 * moment.
 */
package app.linechart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.chart.config.ChartConfig
import app.chart.overlay.HorizontalLineModel
import app.chart.overlay.LinePointModel
import app.util.toAxisLabelString
import app.util.formatCurrency as toWholeCurrencyString
import com.veldavan.dal.network.services.propertyService.models.RegressionElement
import com.veldavan.veldavan.R
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class LineChartData(val model : LineChartDeepDiveModel) : ChartConfig{
    override fun getSeriesCount() = model.regressionLine.size

    override fun getTitle(): String? = null

    override fun getUnit() : String = model.xAxisTitle

    /**
     * Number of x-axis labels, capped at 7. For example, rangeX 3 gives 4 labels and rangeX 10
     * gives 7.
     */
    override fun getMaxValue() : Int {
        // This is for the label block
        return if(rangeX < 7) rangeX + 1 else 7
    }

    /**
     * Returns 0 when there are no regression points, so an empty model draws nothing useful rather
     * than failing the index.
     */
    override fun getYPosition(i: Int): Float {
        if(model.regressionLine.size == 0)
            return 0f
        return normalizeY(model.regressionLine[i])
    }

    override fun getXPosition(i: Int): Float {
        if(model.regressionLine.size == 0)
            return 0f
        return normalizeX(model.regressionLine[i])
    }

    /**
     * yLabels is filled by inserting at index 0, so index 0 is the highest value.
     */
    override fun getAxisLabel(i: Int): String {
        return yLabels[i]
    }

    override fun getTooltip(i: Int): String {
        return xLabels[i]
    }

    var onHomeClick : ((Context)->Unit)? = null;
    var onTypicalClick : ((Context)->Unit)? = null;

    /**
     * Each marker drawable becomes a Bitmap. A BitmapDrawable is decoded again from its resource,
     * and any other drawable is painted into an ARGB_8888 bitmap at its intrinsic size. A marker
     * whose drawable is missing is left out.
     */
    override fun getPoints(context: Context): List<LinePointModel> =
            mutableListOf<LinePointModel>().also {
                val houseDrawable = ContextCompat.getDrawable(context, R.drawable.avm_house_graph)
                val houseBitmap = if (houseDrawable != null) {
                    if (houseDrawable is BitmapDrawable) {
                        BitmapFactory.decodeResource(context.resources, R.drawable.avm_house_graph)
                    } else {
                        val bmp = Bitmap.createBitmap(
                                houseDrawable.intrinsicWidth,
                                houseDrawable.intrinsicHeight,
                                Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bmp)
                        houseDrawable.setBounds(0, 0, canvas.width, canvas.height)
                        houseDrawable.draw(canvas)
                        bmp
                    }
                } else {
                    null
                }
                if (houseBitmap != null) {
                    it.add(LinePointModel(
                            normalizeX(model.thisHomePoint),
                            normalizeY(model.thisHomePoint),
                            houseBitmap,
                            onClick = onHomeClick
                    ))
                }
                val dotDrawable = context.getDrawable(R.drawable.circle_dark)
                val markerBitmap = if (dotDrawable != null) {
                    if (dotDrawable is BitmapDrawable) {
                        BitmapFactory.decodeResource(context.resources, R.drawable.circle_dark)
                    } else {
                        val bmp = Bitmap.createBitmap(
                                dotDrawable.intrinsicWidth,
                                dotDrawable.intrinsicHeight,
                                Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bmp).also {
                            dotDrawable.setBounds(0, 0, it.width, it.height)
                            dotDrawable.draw(it)
                        }
                        bmp
                    }
                } else {
                    null
                }
                // The typical marker sits at x = median and y = 0, and is only added when the
                // regression line has points.
                if (markerBitmap != null && model.regressionLine.size > 0) {
                    it.add(LinePointModel(
                            normalizeX(RegressionElement(model.median, 0f)),
                            normalizeY(RegressionElement(model.median, 0f)),
                            markerBitmap,
                            onClick = onTypicalClick
                    ))
                }
            }

    var minX : Int
    var maxX : Int
    var rangeX : Int
    var minY: Int
    var maxY: Int
    var rangeY : Int


    val yLabels : List<String>
    val xLabels : List<String>

    /**
     * The line's height comes from normalizeY at y = 0, because the median is passed only as the x
     * value.
     */
    override fun getHorizontalLines(context: Context): MutableList<HorizontalLineModel> =
            mutableListOf(HorizontalLineModel(normalizeY(RegressionElement(model.median, 0f)),
                    Paint().apply {
                        strokeWidth = context.resources.getDimension(R.dimen.deep_dive_median_line_width)
                        strokeJoin = Paint.Join.ROUND
                        style = Paint.Style.STROKE
                        color = context.resources.getColor(R.color.median_line, null)
                        isAntiAlias = true
                    }))

    // Sorts by x ascending (0), y ascending (1), x descending (2) or y descending (3).
    class ElementComparator(private val mode: Int) : Comparator<RegressionElement> {
        override fun compare(o1: RegressionElement, o2: RegressionElement)
                = when(mode) {
                    0 -> compareValues(o1.x, o2.x)
                    1 -> compareValues(o1.y, o2.y)
                    2 -> compareValues(o2.x, o1.x)
                    3 -> compareValues(o2.y, o1.y)
                    else -> throw NullPointerException()
                }
    }

    /**
     * The bounds must be set before the labels are built, because getMaxValue reads rangeX. minX
     * and maxX are truncated toward zero by toInt. minY is floored and maxY ceiled to yIncrement,
     * so y = -12.3 and y = 22 with an increment of 5 give -15 and 25, and rangeY is 40.
     */
    init {
        minX = model.regressionLine
                .sortedWith(ElementComparator(0))
                .firstOrNull()?.x?.toInt() ?: 0
        maxX = model.regressionLine
                .sortedWith(ElementComparator(2))
                .firstOrNull()?.x?.toInt() ?: 0
        rangeX = maxX - minX

        minY = model.regressionLine
                .sortedWith(ElementComparator(1))
                .firstOrNull()?.y?.let{v -> floor(v / model.yIncrement) * model.yIncrement}?.toInt() ?: 0
        maxY = model.regressionLine
                .sortedWith(ElementComparator(3))
                .firstOrNull()?.let{v -> ceilToStep(v.y, model.yIncrement)} ?: 0
        rangeY = maxY - minY


        // Labels are spaced evenly from minX to maxX at the fractions i/(n-1), each rounded up to
        // xIncrement and then formatted with formatCurrency.
        xLabels = mutableListOf<String>().also {
            val step = 1.0f/(getMaxValue() - 1)
            for (i in 0 until getMaxValue()) {
                it.add(ceilToStep(i * step * rangeX + minX, model.xIncrement).toWholeCurrencyString())
            }
            // for each index in maxValue, select fractional distance from min to max, and compute value
        }
        // This builds six labels over rangeY, each with an explicit sign. With minY -15 and rangeY
        // 40 the raw values are -15, -7, 1, 9, 17 and 25, which round up to -15, -5, 5, 10, 20 and
        // 25.
        yLabels = mutableListOf<String>().also{
            val labelCount = 6
            val step = 1.0f/(labelCount-1)
            for (i in 0 until labelCount) {
                val value = ceilToStep(i*step*rangeY+minY, model.yIncrement)

                if (value < 0)
                    it.add(0, "-" + abs(value).toAxisLabelString())
                else
                    it.add(0, "+" + value.toAxisLabelString())
            }
        }

    }

    /**
     * Maps x so that minX becomes 0 and maxX becomes 1.
     */
    fun normalizeX(elem : RegressionElement) = (elem.x - minX) / rangeX

    /**
     * Adds one fifth of rangeY as padding below minY. With rangeY 40 the offset is 8 and the
     * divisor is 48, so minY maps to about 0.167 and maxY maps to 1.
     */
    fun normalizeY(elem : RegressionElement) : Float {
        val offset = rangeY * (1.0f / (5.toFloat()))
        val expandedRange = rangeY + offset
        return (elem.y - minY + offset) / expandedRange
    }

    /**
     * Rounds up to the next multiple of increment, so 17 with increment 5 gives 20, and -7 gives
     * -5.
     */
    fun ceilToStep(value : Float, increment : Double) = (ceil(value / increment) * increment).toInt()


    /**
     * Gives the fractional x position of label i, matching the spacing used for xLabels.
     */
    override fun getAnnotationOffset(i: Int): Float {
        return (1f / (getMaxValue() - 1).toFloat()) * i
    }

    override fun getLineCount(): Int = 6

    override fun getLabel(i: Int): String? = null

    override fun getColors(): IntArray = IntArray(0)
}
