/*
 * Sets the chart's month count to 6, 12, 36 or 120 for selectors 0 to 3, then calls update.
 */
package unnamed

import app.chart.trend.HomeValueChart

class SetPeriodAndUpdateAction(val selector: Int, val owner: HomeValueChart) : Function0<Unit> {
    override fun invoke(): Unit {
        when (selector) {
            0 -> {
                // monthCount is assigned before update, so update sees the new period. For
                // example, selector 2 leaves the chart at 36 months.
                owner.monthCount = 6
                owner.update()
            }

            1 -> {
                owner.monthCount = 12
                owner.update()
            }

            2 -> {
                owner.monthCount = 36
                owner.update()
            }

            3 -> {
                owner.monthCount = 120
                owner.update()
            }

            else -> throw NullPointerException()
        }
    }
}
