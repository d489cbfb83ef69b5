/*
 * Feeds the foreground bars with each payment's principal share and tracks which bar is selected.
 * It hands the chosen MortgagePayment to onPayment. A null list or an out-of-range index leaves
 * the selection unchanged and calls nothing.
 */
package app.equity.chart

import app.util.reduceTo
import chart.component.bar.BarDataSource
import com.veldavan.dal.network.services.mortgage.MortgagePayment
import com.veldavan.dal.network.services.mortgage.MortgageSchedule

class PaymentBarSource(private val schedule: MortgageSchedule, private val onPayment: ((MortgagePayment) -> Unit)? = null) : BarDataSource {
	/**
	 * The count getter reads only schedule, which is already initialised here. select checks
	 * bounds against this list's size, not against count.
	 */
	private val payments = schedule.payments?.reduceTo(count)

	private var selectedIndex = 0

	override fun getSelectedIndex(): Int? {
		return selectedIndex
	}

	override val count: Int get() {
		val size = schedule.payments?.size
		return if (size != null && size < 10) {
			size
		} else {
			10
		}
	}

	// share of the payment that went to principal
	override fun getValue(index: Int): Float {
		val count: Float
		val payment = payments?.get(index)
		val payment1 = payment?.payment?.toFloat()
		val payment2 = payment?.principalPaid
		var ratio: Float? = null
		if (payment1 != null) {
			if (payment2 != null) {
				val additional = payment?.additionalPrincipal ?: 0
				if (payment1 == 0f) {
					ratio = 0f
				} else {
					// For example, payment 1000, principalPaid 300 and additionalPrincipal 100
					// give 0.4. A zero payment gives 0. A missing payment or principalPaid falls
					// through to 0 below.
					ratio = (payment2 + additional) / payment1
				}
			}
		}

		if (ratio != null) {
			count = ratio
		} else {
			count = 0f
		}
		return count
	}

	override fun select(index: Int) {
		val payment = payments

		if (payment == null || index >= payment.size || index < 0) {
			return
		} else {
			selectedIndex = index
			onPayment?.invoke(payment[index])
		}
	}
}
