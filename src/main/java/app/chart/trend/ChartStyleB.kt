package app.chart.trend

import android.content.Context
import android.graphics.Typeface
import app.image.glide.DisplayUtils
import chart.axis.AxisStyling
import com.veldavan.veldavan.R

/**
 * Grid style: no axis line, no tick marks and no label padding. Its only spacing comes from an 8dp
 * tick margin.
 */
class ChartStyleB : AxisStyling {
    /**
     * Text size of axis tick labels
     */
    override fun getLabelTextSize(context: Context): Float = context.resources.getDimension(R.dimen.material_text_tiny_2)

    /**
     * Text color of formatted axis labels
     */
    override fun getLabelColor(context: Context): Int = context.resources.getColor(R.color.default_dark_text_color, null)

    /**
     * Typeface for axis tick labels
     */
    override fun getLabelTypeface(context: Context): Typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.avenir_heavy) ?: Typeface.DEFAULT

    /**
     * Should the axis display a line along its' axis
     */
    override fun isAxisLineEnabled(): Boolean = false

    override fun getAxisColor(context: Context): Int = context.resources.getColor(R.color.home_divider_color, null)

    override fun getTitleColor(context: Context): Int = context.resources.getColor(R.color.default_dark_text_color, null)

    override fun getTitleTypeface(context: Context): Typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.avenir_black) ?: Typeface.DEFAULT

    override fun getTitleTextSize(context: Context): Float = context.resources.getDimension(R.dimen.material_text_caption)

    /**
     * Labels get no padding of their own; the tick margin below spaces them from the axis.
     */
    override fun getLabelPadding(context: Context): Int = 0

    /**
     * Should the axis plot draw lines behind the plot area
     */
    override fun isGridEnabled(): Boolean = true

    /**
     * Stylings for the axis tick marks
     */
    override fun getTickLength(context: Context): Int = 0

    /**
     * 8dp in pixels. This is the only gap this style puts between the axis and its labels.
     */
    override fun getTickMargin(context: Context): Int = DisplayUtils.dpToPx(8.0f, context)
}
