/*
 * Describes the right-hand payment axis. It runs from 0 up to the first payment's amount in 4
 * ticks, with currency labels.
 */
package app.equity.chart

import app.util.formatCurrency
import chart.axis.NumericAxisDataSource
import com.veldavan.dal.network.services.mortgage.MortgageSchedule

class PaymentSeries(source: MortgageSchedule) : NumericAxisDataSource() {
	private var amount: Long = 0

	init {
		val payments = source.payments
		// A null or empty list, or a missing amount, leaves the maximum at 0.
		if (payments != null && payments.isNotEmpty()) {
			amount = (payments.firstOrNull()?.payment?.toLong() ?: 0L)
		}
	}

	override fun getTitle(): String = "Payment"

	override fun getMaxValue(): Long {
		return amount
	}

	override fun getMinValue(): Long {
		return 0L
	}

	override fun getTickCount(): Int {
		return 4
	}

	override fun formatLabel(value: Double, index: Int): String {
		return value.formatCurrency()
	}
}
