/*
 * ViewModel for a line-chart deep dive that keeps the model and a LineChartData built from it,
 * plus optional tap callbacks; its nested factory lets ViewModelProvider build it from a model.
 */
package app.linechart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deepdive.DeepDiveViewModel
import org.koin.core.KoinComponent

class LineChartDeepDiveViewModel(
    model: LineChartDeepDiveModel,
    val onHomeTapped: (() -> Unit)? = null,
    val onTypicalTapped: (() -> Unit)? = null
) : DeepDiveViewModel(model), KoinComponent {

    /**
     * Re-exposes the constructor argument, typed as LineChartDeepDiveModel, for callers.
     */
    val model = model
    val presenter = LineChartData(
        model = model
    )

// ---------------------------------------------------------------------------------------------
// SETUP
// ---------------------------------------------------------------------------------------------

    class ViewModelFactory(
        private val model: LineChartDeepDiveModel) : ViewModelProvider.Factory {
        // Ignores modelClass and casts unchecked; both tap callbacks are left null.
        override fun <T : ViewModel> create(modelClass: Class<T>) : T {
            return LineChartDeepDiveViewModel(model) as T
        }
    }
}
