/*
 * Holds the paints and spacing values shared by the axis renderers, and fills them from an
 * AxisStyling when the chart component is initialized. Subclasses draw with axisPaint, labelPaint
 * and titlePaint, so draw shows styled output only after initialize has run. Until then the fields
 * keep their defaults, such as a tick length of 10 and black colors. Touch events are never
 * consumed.
 */
package chart.axis

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import com.veldavan.veldavan.R
import chart.component.ChartComponent

abstract class BaseAxisRenderer(protected val styling: AxisStyling) : ChartComponent {

    /**
     * Pixel sizes and colors are copied from the styling in initialize, and subclasses read them
     * directly when placing ticks and labels.
     */
    var tickMargin = 0
    var labelPadding = 0
    var tickLength = 10
    var axisColor = Color.BLACK
    var labelColor = Color.BLACK
    var labelTypeface: Typeface = Typeface.DEFAULT
    var titleColor = Color.BLACK
    var titleTypeface: Typeface = Typeface.DEFAULT

    protected val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    protected val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    override fun initialize(
        context: Context,
        attrs: AttributeSet?,
        invalidateFunc: () -> Unit
    ) {
        axisColor = styling.getAxisColor(context)
        labelColor = styling.getLabelColor(context)
        labelTypeface = styling.getLabelTypeface(context)
        titleColor = styling.getTitleColor(context)
        titleTypeface = styling.getTitleTypeface(context)
        tickMargin = styling.getTickMargin(context)
        tickLength = styling.getTickLength(context)
        labelPadding = styling.getLabelPadding(context)

        labelPaint.textSize = styling.getLabelTextSize(context)
        labelPaint.color = labelColor
        labelPaint.typeface = labelTypeface

        titlePaint.textSize = styling.getTitleTextSize(context)
        titlePaint.color = titleColor
        titlePaint.typeface = titleTypeface

        // The axis stroke width comes from a resource dimension rather than from the styling, and
        // it also applies to tick marks and grid lines.
        axisPaint.strokeWidth = context.resources.getDimension(R.dimen.chart_axis_width)
        axisPaint.strokeCap = Paint.Cap.SQUARE
        axisPaint.style = Paint.Style.STROKE
        axisPaint.color = axisColor
    }

    override fun onTouch(
        size: SizeF,
        buffer: RectF,
        event: MotionEvent,
        context: Context
    ): Boolean {
        return false
    }

}
