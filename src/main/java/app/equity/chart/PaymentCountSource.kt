/*
 * Supplies the background bar series: one bar of value 1 per payment slot, with no selection.
 */
package app.equity.chart

import chart.component.bar.BarDataSource
import com.veldavan.dal.network.services.mortgage.MortgageSchedule

class PaymentCountSource(private val schedule: MortgageSchedule) : BarDataSource {
	override fun select(index: Int) {}

	override fun getSelectedIndex(): Int? = null

	// one bar per payment, at most 10
	override val count: Int get() {
		// A null payments list still yields 10 bars.
		val size = schedule.payments?.size

		val count: Int
		if (size != null && size < 10) {
			count = size
		} else {
			count = 10
		}
		return count
	}

	override fun getValue(index: Int): Float {
		return 1f
	}
}
