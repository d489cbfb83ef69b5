/*
 * Unwraps a NearbyHomesResult to its results list. The view model maps the nearby lookup through
 * it before pairing the list with the property.
 */
package app.home.nearby

import com.veldavan.dal.network.services.nearbyHomes.NearbyHomesResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import io.reactivex.functions.Function

object NearbyHomesResultsMapper : Function<NearbyHomesResult, List<QLSpatialSearchDetail>> {
    override fun apply(t: NearbyHomesResult): List<QLSpatialSearchDetail> {
        return t.results
    }
}
