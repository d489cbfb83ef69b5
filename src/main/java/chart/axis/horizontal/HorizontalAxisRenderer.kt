/*
 * Draws a horizontal axis along the bottom of the plot area: the baseline, a centered title at the
 * very bottom of the canvas, and evenly spaced ticks with labels centered below them. The buffer
 * gives the inset on each side, so the plot spans from buffer.left to canvas.width - buffer.right.
 */
package chart.axis.horizontal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import chart.axis.AxisDataSource
import chart.axis.AxisStyling
import chart.axis.BaseAxisRenderer

/**
 * 水平轴
 */
class HorizontalAxisRenderer(
    private val dataSource: AxisDataSource,
    styling: AxisStyling
) : BaseAxisRenderer(styling) {

    override fun draw(canvas: Canvas, buffer: RectF, context: Context) {
        // With no ticks nothing is drawn at all, not even the axis line or the title.
        if (dataSource.getTickCount() == 0) {
            return
        }
        if (styling.isAxisLineEnabled()) {
            //绘制坐标轴
            canvas.drawLine(
                buffer.left, canvas.height - buffer.bottom,
                canvas.width - buffer.right, canvas.height - buffer.bottom, axisPaint
            )
        }

        val title = dataSource.getTitle()
        //绘制标题
        if (title != null) {
            val r = Rect()
            titlePaint.getTextBounds(title, 0, title.length, r)
            // Centers the title within the plot width; for a 1000-wide canvas with left and right
            // insets of 100 and a 200-wide title, x is 0.5*800 - 100 + 100 = 400.
            canvas.drawText(
                title,
                (0.5f * (canvas.width - buffer.left - buffer.right) - (0.5f * r.width()) + buffer.left),
                canvas.height - titlePaint.descent(), titlePaint
            )
        }

        val tickCount = dataSource.getTickCount()
        // One tick gets zero spacing so it sits at buffer.left without dividing by zero; otherwise
        // n ticks split the plot width into n - 1 gaps.
        val tickSpacing = if (tickCount == 1) {
            0f
        } else {
            (canvas.width - buffer.left - buffer.right) / (tickCount.toFloat() - 1)
        }

        for (i in 0 until dataSource.getTickCount()) {
            // A null label skips only that label; its tick mark is still drawn.
            val tickPosX = i * tickSpacing + buffer.left
            //绘制刻度线
            if (tickLength > 0) {
                // Tick marks start tickMargin below the baseline and extend downward by
                // tickLength.
                canvas.drawLine(
                    tickPosX, canvas.height - buffer.bottom + tickMargin, tickPosX, canvas.height - buffer.bottom + tickLength + tickMargin, axisPaint
                )
            }
            //绘制刻度标签
            val label = dataSource.getTickLabel(i) ?: continue
            val r = Rect()
            labelPaint.getTextBounds(label, 0, label.length, r)
            // Labels are centered on the tick, and their baseline sits one text height plus
            // labelPadding below the tick's end.
            canvas.drawText(
                label,
                tickPosX - 0.5f * r.width(),
                canvas.height - buffer.bottom + tickLength + tickMargin + r.height() + labelPadding,
                labelPaint
            )

        }


    }


}
