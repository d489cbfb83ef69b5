/*
 * Styles the balance line with the equity_bar_chart_line colour, a 6dp stroke converted through
 * dp2, and rounded caps and corners.
 */
package app.equity.chart

import android.content.Context
import app.image.glide.dp2
import chart.component.line.LineStyling
import com.veldavan.veldavan.R

class ChartStyle : LineStyling {
	override fun getLineColor(context: Context): Int {
		return context.resources.getColor(R.color.equity_bar_chart_line, null)
	}

	override fun getStrokeWidth(context: Context): Float {
		return 6f.dp2(context)
	}

	override fun isRoundCap(): Boolean {
		return true
	}

	override fun isRoundedCorners(): Boolean {
		return true
	}
}
