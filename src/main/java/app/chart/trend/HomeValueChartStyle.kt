/*
 * Supplies axis styling from app resources: a bundled font, two colors and sizes read from
 * existing dimension resources. Every getter resolves against the Context it is given, so values
 * follow the current configuration.
 */
package app.chart.trend

import android.content.Context
import android.graphics.Typeface
import chart.styling.AxisThemeResources
import com.veldavan.veldavan.R

class HomeValueChartStyle : AxisThemeResources {
    override fun getTypeface(context: Context): Typeface {
        // getFont can return null, in which case the platform default typeface is used instead.
        return androidx.core.content.res.ResourcesCompat.getFont(context, R.font.avenir_black) ?: Typeface.DEFAULT
    }

    override fun getGridWidth(context: Context): Float {
        // getDimension returns the dimension already converted to pixels for the current display,
        // as a Float.
        return context.resources.getDimension(R.dimen.annotation_selector_line_stroke_width)
    }

    override fun getAxisColor(context: Context): Int {
        // A null theme means the color is resolved without theme attributes.
        return context.resources.getColor(R.color.default_dark_text_color_3, null)
    }

    override fun getTitleColor(context: Context): Int {
        return context.resources.getColor(R.color.come_home_title, null)
    }

    override fun getAxisWidth(context: Context): Float {
        return context.resources.getDimension(R.dimen.annotation_arrow_height)
    }

    override fun getLineWidth(context: Context): Float {
        return context.resources.getDimension(R.dimen.annotation_horizontal_buffer)
    }

    override fun getTitleSize(context: Context): Float {
        return context.resources.getDimension(R.dimen.annotation_vertical_buffer)
    }

    override fun getLabelSize(context: Context): Float {
        return context.resources.getDimension(R.dimen.annotation_corner_radius)
    }

    override fun getTickLength(context: Context): Float {
        return context.resources.getDimension(R.dimen.annotation_line_spacing)
    }

    override fun getTickMargin(context: Context): Float {
        return context.resources.getDimension(R.dimen.annotation_stroke_width)
    }

    override fun getLabelPadding(context: Context): Float {
        return context.resources.getDimension(R.dimen.annotation_point_length)
    }

    override fun getLabelSpacing(context: Context): Float {
        return context.resources.getDimension(R.dimen.annotation_vertical_offset)
    }

}
