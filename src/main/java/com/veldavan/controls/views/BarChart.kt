/*
 * Draws one vertical bar per adapter series inside the inset area, with rounded tops, a vertical
 * gradient fill and an outline. Indices returned by `adapter.getColors()` use the highlighted
 * paints, and all others use the un-highlighted ones. Bar heights move from the heights saved at
 * the end of the last completed animation toward the new targets in step with
 * `animationPercentage`. Each pass also picks one series index and hands it to
 * `drawSelectedAnnotation`, but only when `annotationIndex` is null.
 */
package com.veldavan.controls.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import com.veldavan.veldavan.R
import app.chart.overlay.AnnotatedChartView

class BarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AnnotatedChartView(context, attrs, defStyleAttr) {

    /**
     * Written only when `animationPercentage` is exactly 1, so the next animation starts from the
     * last fully drawn heights. While it is null, bars grow from zero.
     */
    private var previousHeights: FloatArray? = null

    private val highlightedFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unHighlightedFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highlightedOutlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.strokeWidth = context.resources.getDimension(R.dimen.bar_outline_width)
        this.style = Paint.Style.STROKE
    }

    private val unHighlightedOutlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.strokeWidth = context.resources.getDimension(R.dimen.bar_outline_width)
        this.style = Paint.Style.STROKE
    }

    private var highlightedFillColors: Pair<Int, Int> = Pair(Color.YELLOW, Color.BLUE)
    private var highlightedOutlineColor: Int = Color.YELLOW

    private var unHighlightedFillColors: Pair<Int, Int> = Pair(Color.WHITE, Color.GRAY)
    private var unHighlightedOutlineColor: Int = Color.BLACK

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.BarChart, 0, 0)

        try {
            highlightedFillColors = Pair(
                array.getColor(R.styleable.BarChart_highlighted_fill_start_color, Color.WHITE),
                array.getColor(R.styleable.BarChart_highlighted_fill_end_color, Color.GRAY)
            )

            highlightedOutlineColor =
                array.getColor(R.styleable.BarChart_highlighted_outline_color, Color.BLACK)

            unHighlightedFillColors = Pair(
                array.getColor(R.styleable.BarChart_un_highlighted_fill_start_color, Color.YELLOW),
                array.getColor(R.styleable.BarChart_un_highlighted_fill_end_color, Color.BLUE)
            )

            unHighlightedOutlineColor =
                array.getColor(R.styleable.BarChart_un_highlighted_outline_color, Color.YELLOW)
        } finally {
            highlightedOutlinePaint.color = highlightedOutlineColor
            unHighlightedOutlinePaint.color = unHighlightedOutlineColor
            array.recycle()
        }
    }

    override fun drawSeries(canvas: Canvas) {
        val totalHeight = size.height - buffer.top - buffer.bottom

        val barCount = adapter.getSeriesCount()
        // This is the usable width minus (barCount + 1) gaps, shared between the bars. Example:
        // view 400, insets 20 and 20, spacing 10 and 4 bars give (360 − 50) / 4 = 77.5.
        val width = ((size.width - buffer.left - buffer.right) - (spacing * (barCount + 1))) / barCount

        val colorIndexes = adapter.getColors()

        var didDrawColoredSeries: Int? = null

        var previousMaxHeight = 0f

        val currentHeights = ArrayList<Float>()

        val lineWidth = context.resources.getDimension(R.dimen.chart_axis_width)

        for (seriesIndex in 0..adapter.getSeriesCount() - 1) {
            // With the OUT status, every target height is 0, so the bars shrink toward the
            // baseline.
            val percent = if (animationStatus == AnnotatedChartView.AnimationStatus.OUT) 0f
            else adapter.getYPosition(seriesIndex)
            val adjustedHeight = totalHeight * percent - lineWidth

            // Calculate proper series height with respect to animation
            val seriesHeight = previousHeights?.getOrNull(seriesIndex)?.let {
                // This moves from the saved height toward the target. Example: saved 100, target
                // 200 and progress 0.25 give 125. With no saved height the result is 200 × 0.25 =
                // 50.
                val difference = adjustedHeight - it
                val progress = difference * animationPercentage
                it + progress
            } ?: adjustedHeight * animationPercentage

            // Stores the target rather than the interpolated height, so a later animation starts
            // from where this one was heading.
            currentHeights.add(adjustedHeight)

            // Subtracting `lineWidth` here too lifts the bar's bottom edge above the axis line, at
            // `buffer.top + totalHeight − lineWidth`.
            val top = (buffer.top + totalHeight - seriesHeight - lineWidth)
            val left = indexToX(seriesIndex) - width * 0.5f
            val horizontalRadius = context.resources.getDimension(R.dimen.bar_corner_radius)

            // The eight radii are x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the top two corners are rounded.
            val radii = floatArrayOf(
                horizontalRadius,
                horizontalRadius,
                horizontalRadius,
                horizontalRadius,
                0f,
                0f,
                0f,
                0f
            )

            val path = Path().apply {
                addRoundRect(
                    left,
                    top,
                    left + width,
                    top + seriesHeight,
                    radii,
                    Path.Direction.CW
                )
            }

            // Both shaders are rebuilt for every bar so that the gradient runs from the start
            // color at this bar's top to the end color at its bottom.
            this@BarChart.highlightedFillPaint.shader = LinearGradient(
                0f,
                top,
                0f,
                top + seriesHeight,
                highlightedFillColors.first,
                highlightedFillColors.second,
                Shader.TileMode.CLAMP
            )

            this@BarChart.unHighlightedFillPaint.shader = LinearGradient(
                0f,
                top,
                0f,
                top + seriesHeight,
                unHighlightedFillColors.first,
                unHighlightedFillColors.second,
                Shader.TileMode.CLAMP
            )

            // Bars with zero height are not drawn, but they still take part in choosing the
            // annotation index below.
            if (seriesHeight > 0) {
                if (seriesIndex in colorIndexes) {
                    canvas.drawPath(path, this@BarChart.highlightedFillPaint)
                    canvas.drawPath(path, highlightedOutlinePaint)
                } else {
                    canvas.drawPath(path, this@BarChart.unHighlightedFillPaint)
                    canvas.drawPath(path, unHighlightedOutlinePaint)
                }
            }

            // If highlights exist, the last highlighted index wins. Without highlights, the
            // tallest bar wins and ties keep the earlier index because of the strict `>`. Example:
            // heights 30, 50, 50 pick index 1, and all-zero heights leave null.
            if (seriesIndex in colorIndexes) {
                didDrawColoredSeries = seriesIndex
            } else if (colorIndexes.isEmpty() && seriesHeight > previousMaxHeight) {
                didDrawColoredSeries = seriesIndex
            }

            previousMaxHeight = Math.max(previousMaxHeight, seriesHeight)
        }

        if (animationPercentage == 1f) {
            previousHeights = currentHeights.toFloatArray()
        }

        // `let {}` returns Unit, which is not null, so the elvis branch runs only when
        // `annotationIndex` is null.
        annotationIndex?.let {} ?: drawSelectedAnnotation(didDrawColoredSeries, canvas)
    }
}
