/*
 * Adapts a PieChartDeepDiveModel to ChartLifecycle by reading weight, description, name and
 * selectability straight from the model, and reports itself as always active.
 */
package app.avm.piechartdeepdive

import android.content.Context
import app.chart.config.ChartLifecycle

class PieChartDeepDiveCard(val model: PieChartDeepDiveModel) : ChartLifecycle {

    var onFirstSliceClick: ((Context) -> Unit)? = null
    var onSecondSliceClick: ((Context) -> Unit)? = null

    /**
     * Runs the second-slice callback on attach, and does nothing while it is null.
     */
    override fun onAttach(context: Context) {
        onSecondSliceClick?.invoke(context)
    }

    override fun getWeight(): Float = model.pieGraphRegression.areaPercent

    override fun getDescription(): String? = model.foregroundDetailText

    override fun isSelectable(): Boolean = model.showBackgroundIcon

    override fun onDetach(context: Context) {
        onFirstSliceClick?.invoke(context)
    }

    override fun getName(): String? = model.backgroundDetailText

    override fun isActive(): Boolean = true
}
