/*
 * Draws a data source's points as one stroked polyline across the content area. initialize sets up
 * linePaint from LineStyling. draw maps each normalized value to y, with 1 at the top inset and 0
 * at the bottom inset. It passes each normalized time to lerp with the left and right content
 * edges to get x, then strokes the path once. Touches are never consumed.
 */
package chart.component.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import common.util.RxUtils.lerp
import chart.component.ChartComponent

class LineComponent(
    val dataSource: LineDataSource,
    val styling: LineStyling
) : ChartComponent {

    val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun initialize(context: Context, attrs: AttributeSet?, invalidateFunc: () -> Unit) {
        this.linePaint.apply {
            strokeWidth = styling.getStrokeWidth(context)
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
            color = styling.getLineColor(context)

            // Rounded corners
            if (styling.isRoundedCorners()) {
                // Corners between segments are rounded with a 50 px radius.
                pathEffect = CornerPathEffect(50f)
            }
            // Rounded caps
            if (styling.isRoundCap()) {
                strokeCap = Paint.Cap.ROUND
            }
        }
    }

    override fun onTouch(
        canvasSize: android.util.SizeF,
        insets: RectF,
        event: MotionEvent,
        context: Context
    ): Boolean {
        return false
    }

    override fun draw(
        canvas: Canvas,
        insets: RectF,
        context: Context
    ) {
        val contentHeight: Float = canvas.height.toFloat() - insets.top - insets.bottom
        val path = Path()

        // Example: content height 200, top inset 10 and normalized value 0.25 give y = 200 - 50 +
        // 10 = 160.
        for (i in 0 until dataSource.count) {
            // Get the value for the point
            val yPx: Float = contentHeight - dataSource.getNormalizedValue(i) * contentHeight + insets.top

            // Get the x pixels for the time normalized
            val xPx: Float = lerp(insets.left, canvas.width - insets.right, dataSource.getNormalizedTime(i))

            // Start point for path
            if (i == 0) {
                // The first point starts the path; the lineTo below then adds a zero-length
                // segment to that same spot.
                path.setLastPoint(xPx, yPx)
            }

            path.lineTo(xPx, yPx)
        }

        canvas.drawPath(path, this.linePaint)
    }
}
