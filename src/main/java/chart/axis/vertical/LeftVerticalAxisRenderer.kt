/*
 * Places a vertical axis on the left edge of the plot area, supplying the side-specific drawing
 * that VerticalAxisRenderer calls while it draws.
 */
package chart.axis.vertical

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import chart.axis.AxisDataSource
import chart.axis.AxisStyling

/**
 * 左侧的垂直的轴
 */
open class LeftVerticalAxisRenderer(
    dataSource: AxisDataSource,
    styling: AxisStyling
) : VerticalAxisRenderer(dataSource, styling) {

    /**
     * A positive angle makes VerticalAxisRenderer rotate the title by -90 degrees, and it also
     * sets the sign of the title's offset.
     */
    override fun getLabelRotation(): Float {
        return 90f
    }

    override fun drawAxisLine(canvas: Canvas, buffer: RectF) {
        canvas.drawLine(
            buffer.left,
            buffer.top,
            buffer.left,
            canvas.height - buffer.bottom,
            axisPaint
        )
    }

    /**
     * Draws the tick mark at posY as a horizontal stroke from the axis line leftward by tickLength
     * + tickMargin.
     */
    override fun drawGridLine(canvas: Canvas, buffer: RectF, posY: Float) {
        canvas.drawLine(
            buffer.left,
            posY,
            buffer.left - tickLength - tickMargin,
            posY,
            axisPaint
        )
    }

    /**
     * Right-aligns the label so its right edge stops labelPadding short of the tick's end, and
     * centers it on posY by lowering the baseline half the text height.
     */
    override fun drawLabel(canvas: Canvas, buffer: RectF, posY: Float, label:String) {
        val r = Rect()
        labelPaint.getTextBounds(label, 0, label.length, r)
        canvas.drawText(
            label,
            buffer.left - tickLength - r.width() - labelPadding - tickMargin,
            posY + (0.5f * r.height()),
            labelPaint
        )
    }
}
