/*
 * Draws a vertical bar chart from a BarDataSource and lets a tap pick one bar. initialize copies
 * colors, corner radii, spacing and the starting selection into the paints and fields. onTouch
 * turns a tap's x into a bar index, reports it through dataSource.select and stores it in
 * selectedIndex. draw then paints that bar with selectedBarPaint. Neither method asks for a redraw
 * itself.
 */
package chart.component.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import chart.component.ChartComponent

class BarComponent(
    val dataSource: BarDataSource,
    val styling: BarStyling
) : ChartComponent {

    val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val selectedBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var topRadius: Float = 0f
    var bottomRadius: Float = 0f
    var spacing: Float = 0f
    var selectedIndex: Int? = null

    override fun initialize(context: Context, attrs: AttributeSet?, invalidateFunc: () -> Unit) {
        barPaint.color = styling.getBarColor(context)
        // With no selected color, selectedBarPaint keeps its default color.
        styling.getSelectedColor(context)?.let { selectedBarPaint.color = it }
        topRadius = styling.getTopRadius(context)
        bottomRadius = styling.getBottomRadius(context)
        spacing = styling.getSpacing(context)
        // The selection is read from the data source only here; after this, only touches change
        // it.
        selectedIndex = dataSource.getSelectedIndex()
    }

    override fun onTouch(canvasSize: SizeF, insets: RectF, event: MotionEvent, context: Context): Boolean {
        // Returning false leaves the event unconsumed; once touchable, every touch returns true,
        // even one that hits no bar.
        if (!styling.isTouchable()) {
            return false
        }

        val x = event.x
        val contentWidth = canvasSize.width - insets.left - insets.right
        // This is the bar count, not a pixel width: for hit-testing, each bar owns an equal slice
        // of contentWidth and spacing is ignored.
        val barWidth = dataSource.count.toFloat()

        val selectedIndex = run {
            if(contentWidth <= 0f || barWidth <= 0f) return@run null

            // Example: left inset 10, content width 200, 4 bars and a tap at x 120 give
            // (110/200)*4 = 2.2, so bar 2.
            val index = ((x - insets.left) / contentWidth * barWidth).toInt()
            if(index >= 0 && index < barWidth) index else null
        }

        // A tap outside every slice keeps the previous selection.
        if(selectedIndex != null) {
            this.dataSource.select(selectedIndex)
            this.selectedIndex = selectedIndex
        }

        return true
    }

    override fun draw(canvas: Canvas, insets: RectF, context: Context) {
        val contentHeight = canvas.height - insets.top - insets.bottom
        val barCount = dataSource.count

        // Calculate available width and compute bar width accounting for spacing
        val contentWidth = canvas.width - insets.left - insets.right
        val totalBars = barCount
        // Example: content width 100, 5 bars and spacing 5 give (100 - 4*5)/5 = 16 px per bar; the
        // guard avoids dividing by zero for an empty source.
        val barWidth = if (totalBars <= 0f) 0f else (contentWidth - (totalBars - 1) * spacing) / totalBars

        for (i in 0 until dataSource.count) {
            // Values above 1 are cut to 1 but values below 0 are not, so they give a negative
            // height that the barHeight check skips.
            var normalized = dataSource.getValue(i)

            // Clamp to 100 %
            if (normalized > 1f) {
                normalized = 1f
            }

            // Calculate bar height
            val barHeight = contentHeight * normalized

            // Calculate top position
            val top = insets.top + contentHeight - barHeight

            // Calculate left position
            val left = when(i) {
                // A single bar matches this first branch and fills the full content width.
                0 -> insets.left // First bar
                // This lands where the center formula would: 4 * (5 + 16) = 84 px from the left
                // inset in the example.
                dataSource.count - 1 -> canvas.width - insets.right - barWidth // Last bar
                else -> (spacing + barWidth) * i + insets.left // Center bars
            }

            val roundedRect = Path()
            // Path radii run top-left, top-right, bottom-right, bottom-left as x/y pairs, so
            // topRadius rounds the upper corners.
            val radii = floatArrayOf(
                topRadius, topRadius,
                topRadius, topRadius,
                bottomRadius, bottomRadius,
                bottomRadius, bottomRadius
            )

            roundedRect.addRoundRect(
                left,
                top,
                left + barWidth,
                top + barHeight,
                radii,
                Path.Direction.CW
            )

            // Draw the bar
            if (barHeight > 0f) {
                canvas.drawPath(
                    roundedRect,
                    if (this.selectedIndex != null && i == this.selectedIndex) selectedBarPaint else barPaint
                )
            }
        }
    }
}
