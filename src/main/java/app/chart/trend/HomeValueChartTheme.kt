/*
 * Styles the value line: a fixed color, a stroke width converted from 4 for the context, and
 * rounded joins and caps.
 */
package app.chart.trend

import android.content.Context
import app.image.glide.DisplayUtils
import chart.component.line.LineStyling
import com.veldavan.veldavan.R

class HomeValueChartTheme : LineStyling {
    override fun getLineColor(context: Context): Int {
        return context.resources.getColor(R.color.positive_2, null)
    }

    override fun getStrokeWidth(context: Context): Float {
        return DisplayUtils.dpToPx(4f, context).toFloat()
    }

    override fun isRoundedCorners(): Boolean {
        return true
    }

    override fun isRoundCap(): Boolean {
        return true
    }
}
