/*
 * Shows a selected point's label in a bubble with an arrow below it, plus a dashed guide line
 * through the content area. initialize stores sizes from AxisThemeResources and builds the paints;
 * until it runs, draw renders nothing, because it skips null paints. onTouch turns a tap's x into
 * a point index in selectedIndex. draw reads that index, notifies onSelectListener and sizes the
 * bubble with measureText. It keeps the bubble inside the horizontal content bounds while pointing
 * the arrow back at the point.
 */
package chart.component.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import common.util.RxUtils.lerp
import com.veldavan.veldavan.R
import chart.component.ChartComponent
import chart.styling.AxisThemeResources

/**
 * Renders a small tooltip above a chart data point for quick label/value reveal.
 */
class MarkerComponent(
    val dataSource: LineDataSource,
    val styling: AxisThemeResources,
    var onSelectListener: ((Int) -> Unit)? = null
) : ChartComponent {

    /**
     * Index for current selected marker or `null` if no marker is selected.
     */
    var selectedIndex: Int? = null

    // Styling
    var padding: Float = 0f

    /**
     * Added once to the bubble height in measureText; half of it sets where the first text line
     * starts.
     */
    var lineHeight: Float = 0f
    /**
     * Vertical space between label lines, applied the same way when measuring and drawing, so the
     * text fits the bubble.
     */
    var lineSpacing: Float = 0f

    /**
     * Space between the arrow tip and the top content inset.
     */
    var gap: Float = 0f

    var cornerRadius: Float = 0f
    var arrowWidth: Float = 0f

    var strokeWidth: Float = 0f

    private var textPaint: TextPaint? = null

    private var strokePaint: Paint? = null
    private var fillPaint: Paint? = null

    private var guidePaint: Paint? = null
    var invalidateCallback: (() -> Unit)? = null

    override fun initialize(context: Context, attrs: AttributeSet?, invalidateFunc: () -> Unit) {
        this.invalidateCallback = invalidateFunc

        val padding = styling.getAxisWidth(context)
        this.padding = padding

        val lineHeight = styling.getTitleSize(context)
        this.lineHeight = lineHeight
        val lineSpacing = styling.getTickLength(context)
        this.lineSpacing = lineSpacing

        styling.getLineWidth(context)
        this.gap = styling.getLabelSpacing(context)

        val cornerRadius = styling.getLabelSize(context)
        this.cornerRadius = cornerRadius

        val arrowWidth = styling.getLabelPadding(context)
        this.arrowWidth = arrowWidth

        val strokeWidth = styling.getTickMargin(context)
        this.strokeWidth = strokeWidth


        val resources = context.resources
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = resources.getDimension(R.dimen.chart_text_height)
        }
        this.textPaint = textPaint


        this.fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
        }
        this.strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.strokeWidth = strokeWidth
            style = Paint.Style.STROKE
            color = Color.TRANSPARENT
        }
        this.guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Dashes are 10 px drawn and 4 px skipped.
            pathEffect = DashPathEffect(floatArrayOf(10f, 4f), 0f)
            this.strokeWidth = styling.getGridWidth(context)
            style = Paint.Style.STROKE
            color = styling.getAxisColor(context)
        }


        // Text styling
        this.textPaint?.color = styling.getTitleColor(context)
        this.textPaint?.typeface = styling.getTypeface(context)
    }

    override fun onTouch(
        canvasSize: android.util.SizeF,
        insets: RectF,
        event: MotionEvent,
        context: Context
    ): Boolean {
        // Touch event handler
        val positionX = PointF(event.x, event.y)


        val contentWidth = canvasSize.width - insets.left - insets.right
        val barWidth = dataSource.count.toFloat()

        // Each point owns an equal slice of the content width; example: left inset 20, content
        // width 300, 5 points and a tap at x 140 give (120/300)*5 = 2.
        val selectedIdx = if (barWidth != 0f) {
            val index = ((positionX.x - insets.left) / contentWidth * barWidth).toInt()
            if (index in 0 until dataSource.count) {
                index
            } else {
                null
            }
        } else {
            null
        }

        // Check if marker should be updated
        if (selectedIndex != selectedIdx && selectedIdx != null) {
            selectedIndex = selectedIdx

            return true
        }

        return false
    }

    override fun draw(canvas: Canvas, insets: RectF, context: Context) {
        // Draw marker on canvas
        val selected = (selectedIndex ?: return).toInt()
        if (selected < 0 || selected >= dataSource.count) {
            return
        }

        // The listener runs on every draw that gets past this point, not only when the selection
        // changes.
        val label = dataSource.getLabel(selected) ?: return
        // Notify listener
        onSelectListener?.invoke(selected)

        // Get size for the component
        val dimensions = measureText(label)

        // Compute the x and y pixels
        val x = dataSource.getNormalizedTime(selected)

        val xPx = lerp(
            insets.left,
            canvas.width.toFloat() - insets.right,
            x
        )
        // The guide line starts padding above the content top and runs to the bottom inset.
        val yPx = insets.top - padding

        val contentHeight = canvas.height.toFloat() - insets.top - insets.bottom

        // Calculate marker origin
        var originX = xPx - dimensions.width * 0.5f
        // The contentHeight terms cancel, leaving insets.top - height - gap, so the whole marker
        // sits above the content area.
        val originY = insets.top + contentHeight - 1f * contentHeight - dimensions.height - gap

        // Calculate bounds
        val boundsRight = originX + dimensions.width
        val boundsLeft = originX

        val minX = insets.left
        val maxX = canvas.width - insets.right

        var offsetX = 0f
        // A bubble crossing a content edge is moved back inside, and the shift is kept in offsetX;
        // example: xPx 30, width 100, left inset 20 give boundsLeft -20, so originX becomes 20 and
        // offsetX 40.
        if (boundsLeft < minX) {
            val diff = minX - boundsLeft
            originX = minX
            offsetX = diff
        } else if (boundsRight > maxX) {
            val diff = boundsRight - maxX
            originX = maxX - dimensions.width
            offsetX = -diff
        }

        // Origin point of the marker
        val origin = PointF(originX, originY)

        // Guide line
        guidePaint?.apply {
            canvas.drawLine(xPx, yPx, xPx, canvas.height.toFloat() - insets.bottom, this)
        }

        // Clamp arrow
        val size = measureText(label)
        val anchorX = origin.x + size.width * 0.5f
        // The body stops padding short of the measured height; that padding is the arrow's height,
        // so the tip reaches insets.top - gap.
        val anchorY = size.height - padding + origin.y

        // Subtracting offsetX undoes the bubble's shift so the arrow aims at xPx: 20 + 50 - 40 =
        // 30 in the example.
        var arrowTopLeft = anchorX - offsetX - arrowWidth * 0.5f
        var arrowTopRight = arrowTopLeft + arrowWidth

        var borderOffsetLeft = cornerRadius
        var borderOffsetRight = cornerRadius

        var point = anchorX - offsetX

        // An arrow base pushed against a content edge squares that bottom corner. Radii run
        // top-left, top-right, bottom-right, bottom-left, so the border offsets control the bottom
        // corners.
        if (arrowTopLeft < insets.left) {
            borderOffsetLeft = 0f

            arrowTopLeft = insets.left
            arrowTopRight = arrowTopLeft + arrowWidth
        }
        if (arrowTopRight > canvas.width - insets.right) {
            borderOffsetRight = 0f

            arrowTopRight = canvas.width - insets.right
            arrowTopLeft = arrowTopRight - arrowWidth
        }

        // When the point's x lies past the right content edge, the tip is pinned to that edge.
        if (anchorX - offsetX > canvas.width - insets.right) {
            borderOffsetRight = 0f
            point = canvas.width - insets.right

        }

        // Border for marker
        val borderPath = Path().apply {
            // Create the background path
            addRoundRect(
                origin.x,
                origin.y,
                origin.x + size.width,
                anchorY,
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    borderOffsetRight,
                    borderOffsetRight,
                    borderOffsetLeft,
                    borderOffsetLeft
                ),
                Path.Direction.CW
            )
        }

        // This triangle runs from the arrow base on the body's bottom edge down to the tip. The
        // union below merges it with the body into one outline, so the stroke draws no seam
        // between them.
        val ovalPath = Path().apply {
            // Arrow path based off drawn path
            setLastPoint(arrowTopLeft, anchorY)

            lineTo(point, anchorY + padding)
            lineTo(arrowTopRight, anchorY)
        }

        // Draw background path w/ arrow
        borderPath.op(ovalPath, Path.Op.UNION)

        // Draw path
        fillPaint?.let {
            canvas.drawPath(borderPath, it)
        }

        // Stroke path
        strokePaint?.let {
            canvas.drawPath(borderPath, it)
        }


        // Text vertical offset
        var totalHeight = origin.y + lineHeight * .5f
        // Draw lines
        val lines = label.lines()
        // Each line is centered in the bubble, with its baseline one bounds-height below
        // totalHeight; totalHeight then advances by that height plus lineSpacing.
        for (line in lines) {
            val lineBounds = android.graphics.Rect()
            textPaint?.let { paint ->
                paint.getTextBounds(line, 0, line.length, lineBounds)
                canvas.drawText(
                    line,
                    origin.x + size.width * 0.5f - lineBounds.width() * 0.5f,
                    totalHeight + lineBounds.height(),
                    paint
                )
            }
            totalHeight = totalHeight + lineBounds.height() + lineSpacing
        }


    }


    fun measureText(text: String): SizeF {
        val bounds = ArrayList<android.graphics.Rect>()

        val lines = text.lines()
        for (line in lines) {
            val bound = android.graphics.Rect()
            this.textPaint?.getTextBounds(line, 0, line.length, bound)
            bounds.add(bound)
        }

        var dimensions = SizeF(0f, 0f)
        for (bound in bounds) {
            dimensions = SizeF(
                dimensions.width.coerceAtLeast(bound.width().toFloat()),
                dimensions.height + bound.height() + lineSpacing
            )
        }
        return SizeF(dimensions.width, dimensions.height - lineSpacing + lineHeight + padding)
    }
}
