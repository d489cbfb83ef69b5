/*
 * Feeds the balance line from a mortgage schedule. Each point's value is its balance divided by
 * the first point's balance. The points are spaced evenly in time from 0 to 1.
 */
package app.equity.chart

import app.util.reduceTo
import chart.component.line.LineDataSource
import com.veldavan.dal.network.services.mortgage.MortgageSchedule

class BalanceChartData(private val schedule: MortgageSchedule) : LineDataSource {

    private val payments = schedule.payments?.let { it.reduceTo(count) }

    /**
     * Caps the point count at ten: 4 payments give 4, 360 give 10, and a null payment list also
     * gives 10.
     */
    override val count: Int get() = schedule.payments?.let {
        if (it.size < DEFAULT_COUNT) it.size else DEFAULT_COUNT
    } ?: DEFAULT_COUNT

    override fun getNormalizedValue(index: Int): Float = payments?.let {
        val current = it[index]
        val first = it.first()

        val currentValue = current.balance?.toFloat()
        val baseline = first.balance?.toFloat()

        // For example, a first balance of 200000 and a current one of 150000 give 0.75; a missing
        // or zero first balance gives 0.
        if (baseline == null || currentValue == null || baseline == 0f) 0f else currentValue / baseline
    } ?: 0f

    override fun getNormalizedTime(index: Int): Float =
        if (count <= 0) {
            0f
        } else {
            // With 10 points, index 3 maps to 3/9 ≈ 0.33 and index 9 maps to 1.
            1f / (count - 1) * index
        }

    override fun getLabel(index: Int): String? = null

    private companion object {
        private const val DEFAULT_COUNT = 10
    }
}
