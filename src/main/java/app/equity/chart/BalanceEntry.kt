/*
 * Describes the balance axis, which runs from zero up to the first payment's balance, truncated to
 * a whole number, with four ticks.
 */
package app.equity.chart

import app.util.toAxisLabelString
import chart.axis.NumericAxisDataSource
import com.veldavan.dal.network.services.mortgage.MortgageSchedule

class BalanceEntry(schedule: MortgageSchedule) : NumericAxisDataSource() {
    private var balance = 0L

    override fun getTitle(): String = "Balance"

    init {
        val firstPayment = schedule.payments?.firstOrNull()?.balance
        // Without payments or a first balance, the maximum stays 0.
        firstPayment?.toLong()?.let {
            balance = it
        }
    }

    override fun getMinValue() = 0L

    override fun getMaxValue() = balance

    override fun getTickCount(): Int = 4

    override fun formatLabel(value: Double, maxValue: Int) = value.toAxisLabelString()
}
