/*
 * Pairs a fixed property with each results list it receives, so the property travels alongside its
 * nearby sales through the Rx chain.
 */
package app.home.nearby

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import io.reactivex.functions.Function

class PropertyPairer(private val property: HomeOwnerProperty) :
    Function<List<QLSpatialSearchDetail>, Pair<HomeOwnerProperty, List<QLSpatialSearchDetail>>> {
    override fun apply(t: List<QLSpatialSearchDetail>) = Pair(property, t)
}
