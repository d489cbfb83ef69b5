/*
 * Ignores each emitted value and copies the chart components from the source's subject (via e())
 * into the composite chart, using an empty list when that returns null.
 */
package app.chart.trend

import com.veldavan.veldavan.homeOwner.dashboard.valueHistoryGraph.HomeOwnerValueHistoryGraphView

class ValueHistoryConsumer<T>(
    private val view: HomeOwnerValueHistoryGraphView,
    private val source: HomeValueChart
) : s0.a.e0.f<T> {
    override fun accept(entries: T) {
        view.binding.compositeChart.components = source.chartComponentsSubject.e() ?: emptyList()
    }
}
