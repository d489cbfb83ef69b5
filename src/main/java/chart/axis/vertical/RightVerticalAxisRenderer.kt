/*
 * Mirrors the left axis on the right edge of the plot area: the axis line sits at canvas.width -
 * buffer.right, and ticks and labels extend outward to the right.
 */
package chart.axis.vertical

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import chart.axis.AxisDataSource
import chart.axis.AxisStyling

class RightVerticalAxisRenderer(
    dataSource: AxisDataSource,
    styling: AxisStyling
) : VerticalAxisRenderer(dataSource, styling) {

    /**
     * The negative angle makes VerticalAxisRenderer rotate the title the opposite way to the left
     * axis, and it flips the sign of the title's offset.
     */
    override fun getLabelRotation(): Float {
        return -90f
    }

    override fun drawAxisLine(canvas: Canvas, buffer: RectF) {
        canvas.drawLine(
            canvas.width - buffer.right,
            buffer.top,
            canvas.width - buffer.right,
            canvas.height - buffer.bottom,
            axisPaint
        )
    }

    /**
     * Draws the tick mark at posY, running rightward from the axis line by tickLength +
     * tickMargin.
     */
    override fun drawGridLine(canvas: Canvas, buffer: RectF, posY: Float) {
        canvas.drawLine(
            canvas.width - buffer.right,
            posY,
            canvas.width - buffer.right + tickLength + tickMargin,
            posY,
            axisPaint
        )
    }

    /**
     * The label is left-aligned, starting labelPadding past the tick's end, and is vertically
     * centered on posY.
     */
    override fun drawLabel(canvas: Canvas, buffer: RectF, posY: Float, label: String) {
        val r = Rect()
        labelPaint.getTextBounds(label, 0, label.length, r)
        canvas.drawText(
            label,
            canvas.width - buffer.right + tickLength + labelPadding + tickMargin,
            posY + (0.5f * r.height()),
            labelPaint
        )
    }

}
