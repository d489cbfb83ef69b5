/*
 * Converts a spatial search response into a NearbyHomesResult as the repository's final map step.
 * Detail results keep their suppressed flag and have their hits sorted newest sale first. Any
 * other result type becomes an empty, unsuppressed result.
 */
package app.nearby.spatial

import com.veldavan.dal.network.services.nearbyHomes.NearbyHomesResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult

import io.reactivex.functions.Function

object SpatialResultMapper : Function<QLSpatialSearchResult, NearbyHomesResult> {
    override fun apply(r: QLSpatialSearchResult): NearbyHomesResult =
        when (r) {
            is QLSpatialSearchDetailResults -> NearbyHomesResult(
                results = r.hits.sortedWith(SaleDateComparator()),
                suppressed = r.suppressed
            )
            else -> NearbyHomesResult(
                results = emptyList(),
                suppressed = false
            )
        }
}
