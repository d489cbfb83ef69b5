/*
 * Shows a LineChartDeepDiveItem in a list row by binding the inflated layout's line chart to a
 * view model built from the item's model and its two tap actions.
 */
package app.dashboard.linechart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.HomeValueLineChartBinding
import app.linechart.LineChartDeepDiveViewModel
import app.ui.BindingFrameLayout

class HomeValueLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<HomeValueLineChartBinding, LineChartDeepDiveItem>(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout as a child of this frame layout when the
     * view is constructed.
     */
    override val binding: HomeValueLineChartBinding = HomeValueLineChartBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBind(viewModel: LineChartDeepDiveItem) {
        // Each bind builds a fresh view model from the item instead of keeping one across binds.
        binding.lineChart.bind(LineChartDeepDiveViewModel(viewModel.model, viewModel.onHomeTapped, viewModel.onTypicalTapped))
    }
}
