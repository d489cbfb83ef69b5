/*
 * Stores the mapped list on the view model, then recomputes the adjusted total from it.
 */
package app.home.improvement.condition

import app.adapter.ListItem
import io.reactivex.functions.Consumer

class ViewModelsConsumer constructor(private val viewModel: HomeImprovementDetailViewModel) : Consumer<List<ListItem>> {
    override fun accept(t: List<ListItem>) {
        viewModel.viewModels = t
        viewModel.updateAdjustedValue()
    }
}
