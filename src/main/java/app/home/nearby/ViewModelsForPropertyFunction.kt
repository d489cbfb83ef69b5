/*
 * Exposes the view model's viewModelsForProperty as a plain function. FunctionMapper uses it as
 * the fragment's final map step, turning the property and its nearby results into list items.
 */
package app.home.nearby

import app.adapter.ListItem
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail

class ViewModelsForPropertyFunction(val viewModel: NearbyHomesDetailViewModel) :
    (Pair<HomeOwnerProperty, List<QLSpatialSearchDetail>>) -> List<ListItem> {
    override fun invoke(p1: Pair<HomeOwnerProperty, List<QLSpatialSearchDetail>>): List<ListItem> {
        return viewModel.viewModelsForProperty(p1)
    }
}
