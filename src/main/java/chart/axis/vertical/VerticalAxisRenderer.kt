/*
 * Draws a vertical axis in a fixed order: axis line, optional horizontal grid lines across the
 * plot, a rotated title, then ticks and labels stepped upward. Subclasses choose the side through
 * the abstract drawing hooks and the title rotation, while this class computes only positions
 * along y. Tick i sits at canvas.height - buffer.bottom - i * spacing, so index 0 is at the bottom
 * of the plot area and the last index at buffer.top.
 */
package chart.axis.vertical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import chart.axis.AxisDataSource
import chart.axis.AxisStyling
import chart.axis.BaseAxisRenderer
import kotlin.math.sign

abstract class VerticalAxisRenderer(
    private val dataSource: AxisDataSource,
    styling: AxisStyling
) : BaseAxisRenderer(styling) {

    override fun draw(canvas: Canvas, buffer: RectF, context: Context) {
        if (dataSource.getTickCount() == 0) {
            return
        }
        //绘制坐标轴
        if (styling.isAxisLineEnabled()) {
            drawAxisLine(canvas, buffer)
        }
        //绘制网格线
        if (styling.isGridEnabled()) {
            val tickCount = dataSource.getTickCount()
            if (tickCount != 0) {
                val gridLength = canvas.height - buffer.top - buffer.bottom
                // Unlike computeTickSpacing, this does not special-case one tick; with a tickCount
                // of 1 the loop below runs zero times, so the result of dividing by zero is never
                // used.
                val tickSpacing = gridLength / (tickCount.toFloat() - 1)
                // The loop starts at 1, so no grid line is drawn along the bottom of the plot.
                for (i in 1 until  tickCount) {
                    val tickPosY = canvas.height - buffer.bottom - (i * tickSpacing)
                    canvas.drawLine(buffer.left, tickPosY, canvas.width - buffer.right, tickPosY, axisPaint)
                }
            }
        }


        val title = dataSource.getTitle()
        //绘制标题
        if (title != null) {
            val r = Rect()
            titlePaint.getTextBounds(title, 0, title.length, r)
            val angle = getLabelRotation()
            val heightWidthDiff = canvas.height - canvas.width
            val w = buffer.top - buffer.bottom
            val sign = sign(getLabelRotation())   //判断旋转的方向
            // For an 800-wide, 1000-tall canvas, a 200-wide title, top 40, bottom 60 and a
            // rotation of 90: the difference is 200, w is -20, and titleX = 500 - 100 - 100 + 10 =
            // 310.
            val titleX = (canvas.height / 2f) - (0.5f * r.width()) - (heightWidthDiff / 2f) - ((sign * w) * 0.5f)
            val titleY = (heightWidthDiff / 2f) + r.height()

            // Rotates around the canvas center, draws the title, then rotates back by the same
            // angle so the tick loop below works on an unrotated canvas.
            canvas.rotate(-angle, (canvas.width / 2f), (canvas.height / 2f))
            canvas.drawText(
                title,
                titleX, titleY, titlePaint
            )
            canvas.rotate(angle, (canvas.width / 2f), (canvas.height / 2f))
        }


        val tickCount = dataSource.getTickCount()
        val tickSpacing = computeTickSpacing(canvas, buffer, tickCount)

        // Tick marks are drawn only when tickLength is positive, but labels are drawn regardless;
        // a null label skips just that label.
        for (i in 0 until tickCount) {
            val tickPosY = canvas.height - buffer.bottom - (i * tickSpacing)
            if (tickLength > 0) {
                drawGridLine(canvas, buffer, tickPosY)
            }
            val label = dataSource.getTickLabel(i)
            if (label != null) {
                drawLabel(canvas, buffer, tickPosY, label)
            }

        }


    }

    /**
     * Returns the distance between neighbouring ticks as the plot height split into tickCount - 1
     * gaps; for example, 500 pixels with 6 ticks gives 100.
     */
    protected fun computeTickSpacing(canvas: Canvas, buffer: RectF, tickCount: Int): Float {
        // 单个刻度时没有间距，避免除以零
        if (tickCount == 1) {
            return 0f
        }
        val gridLength = canvas.height - buffer.top - buffer.bottom
        return gridLength / (tickCount.toFloat() - 1)
    }

    /**
     * 获取标题的旋转角度
     */
    abstract fun getLabelRotation(): Float

    /**
     * 绘制坐标轴
     */
    abstract fun drawAxisLine(canvas: Canvas, buffer: RectF)

    /**
     * 绘制刻度线
     *
     * @param canvas 画布
     * @param buffer 图表缓存区
     * @param posY 当前刻度对应的Y方向坐标
     */
    abstract fun drawGridLine(canvas: Canvas, buffer: RectF, posY: Float)

    /**
     * 绘制刻度标签
     *
     * @param canvas 画布
     * @param buffer 图表缓存区
     * @param posY 当前刻度对应的Y方向坐标
     * @param label 刻度标签
     */
    abstract fun drawLabel(canvas: Canvas, buffer: RectF, posY: Float, label:String)

}
