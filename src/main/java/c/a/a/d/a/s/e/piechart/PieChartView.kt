/*
 * Shows a PieChartItem's pie chart in a list row: the layout is inflated attached to this view,
 * and each bind hands the chart a view model built from the item's model.
 */
package c.a.a.d.a.s.e.piechart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.avm.piechartdeepdive.PieChartDeepDiveViewModel
import app.databinding2.ViewHomeValuePieChartAvmBinding
import app.ui.BindingFrameLayout

class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<ViewHomeValuePieChartAvmBinding, PieChartItem>(context, attrs, defStyleAttr) {

    override val binding: ViewHomeValuePieChartAvmBinding = ViewHomeValuePieChartAvmBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBind(viewModel: PieChartItem) {
        // A fresh view model is made on every bind, so a recycled row shows the newly bound item's
        // chart.
        binding.pieChart.bind(PieChartDeepDiveViewModel(viewModel.model))
    }
}
