/*
 * Turns a property into the detail list by calling the view model's builders in the order header,
 * conditions, scenarios, and returns a read-only copy of the result.
 */
package app.home.improvement.condition

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import app.adapter.ListItem
import io.reactivex.functions.Function

class ViewModelListMapper constructor(private val viewModel: HomeImprovementDetailViewModel) : Function<HomeOwnerProperty, List<ListItem>> {


    override fun apply(t: HomeOwnerProperty): List<ListItem> {
        val property: HomeOwnerProperty = t
        // Set before the rows are built because updateAdjustedValue later starts from this value.
        viewModel.priceMean = property.avm?.priceMean
        val viewModels: MutableList<ListItem> = ArrayList()
        viewModel.addHeaderViewModel(property = property, viewModels = viewModels)
        viewModel.addConditions(viewModels = viewModels, property = property)
        viewModel.addScenarios(viewModels = viewModels, property = property)
        return viewModels.toList()
    }
}
