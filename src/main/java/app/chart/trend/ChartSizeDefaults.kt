/*
 * Supplies a fixed chart padding value of 32.0 through Styling.
 */
package app.chart.trend

import app.chart.render.Styling

class ChartSizeDefaults : Styling {
    private val sizeDp = 32.0f
    override fun getPadding(): Float = sizeDp
}
