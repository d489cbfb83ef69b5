/*
 * Draws the adapter's series as one polyline. If fill is enabled, it is drawn as a filled area
 * under the line. If fill is disabled, the line alone is revealed by length as the `ChartAnimator`
 * progress grows. The fill is cut into separate segments at each highlighted index, and each later
 * segment is drawn with a higher alpha. Point annotations from the adapter are drawn as generated
 * views or bitmaps. A finger lifted within a padded box around an icon runs that annotation's
 * click and selects it, and the selected annotation's text is drawn on later passes. `setChart`
 * fetches the annotations again, clears the selection and restarts the animator.
 */
package com.veldavan.controls.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import com.veldavan.veldavan.R
import app.chart.config.ChartConfig
import app.chart.overlay.AnnotatedChartView
import app.chart.overlay.ChartAnimator
import app.chart.overlay.LinePointModel
import kotlin.math.roundToInt

class LineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AnnotatedChartView(context, attrs, defStyleAttr) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.strokeWidth = context.resources.getDimension(R.dimen.line_chart_line_width)
        this.strokeJoin = Paint.Join.ROUND
        this.style = Paint.Style.STROKE
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This is a fraction of full opacity. The value 0.35 becomes alpha 89, and each highlight adds
     * 0.15, which is 38.
     */
    private var fillAlpha = 0.35
    private var fillAlphaStep = 0.15
    private var fillColor = Color.YELLOW
    private var outlineColor = Color.BLACK

    private var fillEnabled = true

    private var selectedIndex: Int? = null

    private var annotations: List<LinePointModel>? = null

    private val animation = ChartAnimator(this)

    private var roundedCorners: Boolean = false
    private var roundedCaps: Boolean = false

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.LineChart, 0, 0)

        try {
            this@LineChart.fillColor =
                array.getColor(R.styleable.LineChart_fill_color, Color.BLACK)

            this@LineChart.outlineColor =
                array.getColor(R.styleable.LineChart_outline_color, Color.BLACK)

            this@LineChart.fillEnabled =
                array.getBoolean(R.styleable.LineChart_fill, true)

            this@LineChart.linePaint.strokeWidth = array.getDimension(
                R.styleable.LineChart_stroke_width,
                context.resources.getDimension(R.dimen.line_chart_line_width))

            this@LineChart.roundedCorners =
                array.getBoolean(R.styleable.LineChart_rounded_corners, false)

            this@LineChart.roundedCaps =
                array.getBoolean(R.styleable.LineChart_rounded_caps, false)
        } finally {
            this@LineChart.fillPaint.color = this@LineChart.fillColor
            this@LineChart.linePaint.color = this@LineChart.outlineColor
            if (this@LineChart.roundedCorners) {
                // The 50-pixel corner radius is shared by both paints, so the fill's edges follow
                // the rounded line.
                val corners = CornerPathEffect(50f)
                this@LineChart.linePaint.pathEffect = corners
                this@LineChart.fillPaint.pathEffect = corners
            }
            if (this@LineChart.roundedCaps) {
                this@LineChart.linePaint.strokeCap = Paint.Cap.ROUND
            }
            array.recycle()
        }
    }

    override fun drawBackground(canvas: Canvas) {
        adapter.getHorizontalLines(context)?.let { lines ->
            lines.forEach { line ->
                val lineHeight = valueToY(line.percentY)
                // The lines span the full view width, from 0 to `size.width`, ignoring the
                // horizontal insets.
                canvas.drawLine(0F, lineHeight, this.size.width, lineHeight, line.paint)
            }
        }
    }

    override fun setChart(adapter: ChartConfig, animate: Boolean, onComplete: (() -> Unit)?) {
        // The superclass call comes first so that `adapter` is already the new one. The old
        // selection is cleared because its index referred to the previous annotation list.
        super.setChart(adapter, animate, onComplete)

        annotations = adapter.getPoints(context)
        selectedIndex = null

        animation.start()
    }


    override fun drawSeries(canvas: Canvas) {
        val totalHeight = size.height - buffer.top - buffer.bottom

        val left = buffer.left
        val bottom = (size.height - buffer.bottom)

        var lineShape = Path()
        var fillShape = Path()

        if (fillEnabled) {
            // With fill, both paths start at the bottom-left of the plot so that closing them
            // encloses the area under the line. Without fill, the first point becomes the start.
            lineShape.setLastPoint(left, bottom)
            fillShape.setLastPoint(left, bottom)
        }

        // The alpha is reset on every pass because the highlight loop below raises it while
        // drawing.
        fillPaint.alpha = (fillAlpha * 255).toInt()

        val colorIndexes = adapter.getColors()

        (0..adapter.getSeriesCount() - 1).forEach { seriesIndex ->
            val top = (totalHeight - adapter.getYPosition(seriesIndex) * totalHeight + buffer.top)
            // The `top` value above maps a fraction to a y value measured from the plot bottom.
            // Example: height 200, top inset 10 and fraction 0.25 give 200 − 50 + 10 = 160.
            val right = indexToX(seriesIndex)

            if (seriesIndex == 0 && !fillEnabled) {
                lineShape.setLastPoint(right, top)
                fillShape.setLastPoint(right, top)
            }
            lineShape.lineTo(right, top)
            fillShape.lineTo(right, top)

            // At a highlighted point, the current fill piece is dropped to the baseline, closed
            // and drawn. A new piece starts at the same x, so the pieces meet. Example: highlights
            // at indexes 2 and 5 give three pieces with alphas 89, 127 and 165.
            if (seriesIndex in colorIndexes) {
                // break the colored section
                fillShape.lineTo(right, bottom)
                fillShape.close()
                canvas.drawPath(fillShape, fillPaint)
                fillPaint.alpha += (fillAlphaStep * 255).toInt()

                fillShape = Path()
                fillShape.setLastPoint(right, bottom)
                fillShape.lineTo(right, top)
            }
        }

        // create the enclosed shape for the fill
        if (fillEnabled) {
            // Closing at the plot's bottom-right corner finishes the area under the last point.
            val right2 = size.width - buffer.right
            lineShape.lineTo(right2, bottom)
            lineShape.close()

            fillShape.lineTo(right2, bottom)
            fillShape.close()
        }

        if (fillEnabled) {
            // `lineShape` is closed too, so the stroke also traces the baseline and the side
            // edges. The last fill piece is then painted over the stroke.
            canvas.drawPath(lineShape, linePaint)
            canvas.drawPath(fillShape, fillPaint)
        } else {
            // draw animated line path
            val pathMeasure = PathMeasure(lineShape, false)

            // `getSegment` copies the path from its start up to progress × length. Example:
            // progress 0.5 draws the first half of the line by length.
            val length = pathMeasure.length
            val progressLength = length * animation.progress

            val path = Path()
            pathMeasure.getSegment(0F, progressLength, path, true)
            canvas.drawPath(path, linePaint)
        }

        // The same `let {}` pattern applies: it uses the first highlighted index, and only when
        // `annotationIndex` is null.
        annotationIndex?.let {} ?: drawSelectedAnnotation(
            colorIndexes.firstOrNull(),
            canvas
        )

        annotations?.let {
            for (annotation in it) {
                // A generated view is preferred over the bitmap. Its size in dp becomes pixels as
                // `densityDpi / 160 × dp`; for example, 24 dp at 480 dpi is 72 px.
                val view = annotation.generateIcon?.let { it(context) }
                if (view != null) {
                    val dp = annotation.generatedIconSizeInDp
                    val sizeF =
                        (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT) * dp

                    val measureSpec =
                        View.MeasureSpec.makeMeasureSpec(sizeF.roundToInt(), View.MeasureSpec.EXACTLY)
                    view.measure(measureSpec, measureSpec)
                    view.layout(0, 0, view.measuredWidth, view.measuredHeight)


                    // The view is measured and laid out at the origin, then the canvas is shifted
                    // so the view is centred on the annotation's point.
                    val x = valueToX(annotation.percentX) - (view.measuredWidth / 2)
                    val y = valueToY(annotation.percentY) - (view.measuredHeight / 2)

                    canvas.save()
                    canvas.translate(x, y)
                    view.draw(canvas)
                    canvas.restore()
                } else {
                    canvas.drawBitmap(annotation.icon,
                        valueToX(annotation.percentX) - (annotation.icon.width / 2),
                        valueToY(annotation.percentY) - (annotation.icon.height / 2),
                        null
                    )
                }
            }

            // `selectedIndex` indexes the current annotation list, and text is drawn only if that
            // annotation has some. The height offset is added in the same fraction units as
            // `percentY`.
            selectedIndex?.let { index ->
                annotations?.let { annotations ->
                    val annotation = annotations[index]

                    annotation.annotationText?.let { text ->
                        drawAnnotation(
                            text,
                            computeAnnotationCoordinates(
                                valueToX(annotation.percentX),
                                annotation.percentY + annotation.annotationHeightOffsetPercent,
                                measureText(text)
                            ),
                            canvas
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(moveEvent: MotionEvent?): Boolean {
        if (!interactable) {
            return super.onTouchEvent(moveEvent)
        }

        // The superclass always gets the event first, so its handling runs whether or not an
        // annotation is hit.
        val consumed = super.onTouchEvent(moveEvent)

        annotations?.let { annotations ->
            if (moveEvent != null) {
                if (moveEvent.action == MotionEvent.ACTION_UP) {
                    // Every annotation is checked. If padded boxes overlap, each hit annotation's
                    // `onClick` runs and the last one hit stays selected.
                    annotations.forEachIndexed { index, annotation ->
                        // The touch target extends 24dp beyond the icon on every side
                        val extraTouchPixels =
                            ((context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT) * 24).roundToInt()

                        // The hit box is built from the bitmap's size, even when a generated view
                        // is what was drawn.
                        val left = valueToX(annotation.percentX) -
                                (annotation.icon.width / 2) - extraTouchPixels
                        val top = valueToY(annotation.percentY) -
                                (annotation.icon.height / 2) - extraTouchPixels
                        val right = left + annotation.icon.width + (2 * extraTouchPixels)
                        val bottom = top + annotation.icon.height + (2 * extraTouchPixels)
                        // The comparisons are strict, so a touch exactly on the box edge misses.
                        if (moveEvent.x > left && moveEvent.x < right && moveEvent.y > top && moveEvent.y < bottom) {
                            annotation.onClick?.let { it(context) }
                            selectedIndex = index
                            invalidate()
                        }
                    }
                }

                // Returning true for every event while annotations exist keeps the gesture with
                // this view, so the later ACTION_UP arrives here.
                return true
            }
        }

        return consumed
    }
}
