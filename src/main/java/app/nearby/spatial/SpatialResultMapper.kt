package app.nearby.spatial

import com.veldavan.dal.network.services.nearbyHomes.NearbyHomesResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult

import s0.a.e0.n

object SpatialResultMapper : n<QLSpatialSearchResult, NearbyHomesResult> {
    override fun apply(r: QLSpatialSearchResult): NearbyHomesResult =
        when (r) {
            is QLSpatialSearchDetailResults -> NearbyHomesResult(
                hits = r.hits.sortedWith(SaleDateComparator()),
                isSuppressed = r.suppressed
            )
            else -> NearbyHomesResult(
                hits = emptyList(),
                isSuppressed = false
            )
        }
}
