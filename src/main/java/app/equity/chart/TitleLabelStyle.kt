/*
 * Styles axes that mainly show a title: no grid or axis line, zero tick length and label padding,
 * and a 12dp tick margin. Its colors, fonts and text sizes match AxisLabelStyle. The class is
 * open, so a subclass can override single getters and keep the rest.
 */
package app.equity.chart

import android.content.Context
import android.graphics.Typeface
import app.image.glide.DisplayUtils
import chart.axis.AxisStyling
import com.veldavan.veldavan.R
import androidx.core.content.res.ResourcesCompat

open class TitleLabelStyle : AxisStyling {
    override fun isGridEnabled(): Boolean = false

    override fun isAxisLineEnabled(): Boolean = false

    override fun getAxisColor(context: Context): Int = context.resources.getColor(R.color.default_light_gray, null)

    override fun getLabelPadding(context: Context): Int = 0

    override fun getTickLength(context: Context): Int = 0

    override fun getLabelColor(context: Context): Int = context.resources.getColor(R.color.default_dark_text_color, null)

    /**
     * getFont may return null, so Typeface.DEFAULT keeps the result non-null; the title typeface
     * below works the same way.
     */
    override fun getLabelTypeface(context: Context): Typeface = ResourcesCompat.getFont(context, R.font.avenir_book)
        ?: Typeface.DEFAULT

    override fun getLabelTextSize(context: Context): Float = context.resources.getDimension(R.dimen.material_text_tiny)

    override fun getTickMargin(context: Context) = DisplayUtils.dpToPx(12f, context)

    override fun getTitleTypeface(context: Context): Typeface = ResourcesCompat.getFont(context, R.font.avenir_black)
        ?: Typeface.DEFAULT

    override fun getTitleTextSize(context: Context): Float = context.resources.getDimension(R.dimen.material_text_caption)

    override fun getTitleColor(context: Context): Int = context.resources.getColor(R.color.default_dark_text_color, null)
}
