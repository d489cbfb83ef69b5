package app.linechart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deepdive.DeepDiveViewModel

class LineChartDeepDiveViewModel(
    model: LineChartDeepDiveModel,
    private val onPrimaryAction: (() -> Unit)? = null,
    private val onSecondaryAction: (() -> Unit)? = null
) : DeepDiveViewModel(model), v.a.f.a {

    private val model = model
    private val presenter = LineChartData(
        model = model
    )

// ---------------------------------------------------------------------------------------------
// SETUP
// ---------------------------------------------------------------------------------------------

    class ViewModelFactory(
        private val model: LineChartDeepDiveModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>) : T {
            return LineChartDeepDiveViewModel(model) as T
        }
    }
}
