package app.avm.piechartdeepdive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deepdive.DeepDiveViewModel

/**
 * View model built by its Factory from a PieChartDeepDiveModel; it exposes that model and wraps it
 * in a PieChartDeepDiveCard as the chart's data source.
 */
class PieChartDeepDiveViewModel(model: PieChartDeepDiveModel): DeepDiveViewModel(model) {

    class Factory(private val model : PieChartDeepDiveModel): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PieChartDeepDiveViewModel(model) as T
        }
    };

    val pieChartModel = model;

    val dataSource = PieChartDeepDiveCard(model)

}
