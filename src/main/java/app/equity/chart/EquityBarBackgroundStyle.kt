/*
 * Styles the bars drawn behind the equity bars, with 4dp rounded top and bottom corners and 4dp
 * spacing. They use a fixed background color, ignore touches and have no selected color.
 */
package app.equity.chart

import android.content.Context
import app.image.glide.DisplayUtils
import chart.component.bar.BarStyling
import com.veldavan.veldavan.R

class EquityBarBackgroundStyle : BarStyling {
    override fun isTouchable() = false

    override fun getTopRadius(context: Context) = DisplayUtils.dpToPx(4f, context).toFloat()

    override fun getBottomRadius(context: Context) = DisplayUtils.dpToPx(4f, context).toFloat()

    override fun getSpacing(context: Context) = DisplayUtils.dpToPx(4f, context).toFloat()

    override fun getSelectedColor(context: Context): Int? = null

    override fun getBarColor(context: Context) = context.resources.getColor(R.color.equity_bar_chart_background, null)
}
