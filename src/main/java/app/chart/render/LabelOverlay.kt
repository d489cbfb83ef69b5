/*
 * Draws one view per data source item over the chart and turns taps on them into selections.
 * Positions come from the data source as fractions of the area inside the buffer insets, with y
 * flipped so 0 lands at the bottom. draw centers each item's view on its point and clamps it
 * horizontally. onTouch tests the same points when a finger lifts and selects the first one hit.
 */
package app.chart.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import android.view.View.MeasureSpec
import chart.component.ChartComponent
import kotlin.math.roundToInt

class LabelOverlay(val dataSource: DataSource, val styling: Styling) : ChartComponent {

    override fun initialize(context: Context, attrs: AttributeSet?, invalidateFunc: () -> Unit) {

    }

    override fun onTouch(size: SizeF, buffer: RectF, event: MotionEvent, context: Context): Boolean {
        val count = dataSource.getCount()
        if (event.action == android.view.MotionEvent.ACTION_UP) {
            for (i in 0 until count) {
                val dp = 24.0f
                // Converts 24 dp to pixels through densityDpi / 160, so at 480 dpi this is 72 px.
                val halfIconSizePx = (dp * (context.resources.displayMetrics.densityDpi / 160f)).roundToInt()

                val paddingPx = (styling.getPadding() * (context.resources.displayMetrics.densityDpi / 160f)).roundToInt()
                val actualX = (size.width - buffer.left - buffer.right) * dataSource.getXPosition(i) + buffer.left
                val yPos = dataSource.getYPosition(i)
                val actualY = size.height - buffer.top - buffer.bottom
                // Flips y: a position of 0.25 in a 400 px inner height with a 20 px top buffer
                // gives 400 - 100 + 20 = 320 px from the top.
                val actualY2 = actualY - (yPos * actualY) + buffer.top

                // The hit box starts halfIconSizePx left of and above the point
                if (event.x > actualX - halfIconSizePx && event.x < actualX - halfIconSizePx + paddingPx + halfIconSizePx && event.y > actualY2 - halfIconSizePx && event.y < paddingPx + (actualY2 - halfIconSizePx) + halfIconSizePx) {
                    // The box ends paddingPx past the point on each axis. At 480 dpi with a
                    // padding of 8 it reaches 72 px before and 24 px after. Only the first
                    // matching index is selected.
                    dataSource.selectItem(i)
                    return true
                }
            }
        }
        return false
    }

    override fun draw(canvas: Canvas, buffer: RectF, context: Context) {
        val count = dataSource.getCount()
        for (i in 0 until count) {
            val itemView = dataSource.createItemView(context, i)
            // The data source builds a new view on every pass, and it is measured unconstrained
            // and laid out at the origin so it has a size before drawing.
            itemView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)

            canvas.save()
            val xPosition = dataSource.getXPosition(i)
            val yPosition = dataSource.getYPosition(i)

            val actualX = (canvas.width - buffer.left - buffer.right) * xPosition + buffer.left
            val actualY = canvas.height - buffer.top - buffer.bottom
            val actualY2 = actualY - (yPosition * actualY) + buffer.top

            val translateX = (actualX - (itemView.measuredWidth / 2)).toFloat()
            val translateY = (actualY2 - (itemView.measuredHeight / 2)).toFloat()

            val rightEdge = translateX + itemView.measuredWidth

            // Constrain the translateX to ensure the view doesn't go off the right or left edges of the buffer
            if (translateX < buffer.left) {
                canvas.translate(buffer.left, translateY)
            } else if (rightEdge > canvas.width - buffer.right) {
                // The left check runs first, so a view wider than the inner area sticks to the
                // left bound.
                canvas.translate(canvas.width - buffer.right - itemView.measuredWidth, translateY)
            } else {
                canvas.translate(translateX, translateY)
            }

            itemView.draw(canvas)
            canvas.restore()
        }
    }
}
