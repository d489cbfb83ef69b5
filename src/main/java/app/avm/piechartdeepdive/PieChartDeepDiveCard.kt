package app.avm.piechartdeepdive

import android.content.Context
import app.chart.config.ChartLifecycle

class PieChartDeepDiveCard(val model: PieChartDeepDiveModel) : ChartLifecycle {

    var onShow: ((Context) -> Unit)? = null
    var onHide: ((Context) -> Unit)? = null

    override fun onAttach(context: Context) {
        onHide?.invoke(context)
    }

    override fun getWeight(): Float = model.pieGraphRegression.areaPercent

    override fun getDescription(): String? = model.foregroundDetailText

    override fun isSelectable(): Boolean = model.showBackgroundIcon

    override fun onDetach(context: Context) {
        onShow?.invoke(context)
    }

    override fun getName(): String? = model.backgroundDetailText

    override fun isActive(): Boolean = true
}
