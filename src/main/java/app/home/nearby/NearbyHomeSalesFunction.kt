/*
 * Turns a property into a Single of that property paired with its nearby sales by calling the view
 * model's nearbyHomeSales. The fragment wraps it in FunctionMapper and passes it to flatMap.
 */
package app.home.nearby

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import io.reactivex.Single

class NearbyHomeSalesFunction(val viewModel: NearbyHomesDetailViewModel) :
    (HomeOwnerProperty) -> Single<Pair<HomeOwnerProperty, List<QLSpatialSearchDetail>>> {
    override fun invoke(p1: HomeOwnerProperty): Single<Pair<HomeOwnerProperty, List<QLSpatialSearchDetail>>> {
        return viewModel.nearbyHomeSales(p1)
    }
}
