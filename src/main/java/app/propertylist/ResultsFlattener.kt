/*
 * Combines the outputs of a zip of search requests into one list of property hits, ordered by
 * result and then by hit.
 */
package app.propertylist

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import io.reactivex.functions.Function

object ResultsFlattener : Function<Array<Any>, List<QLSpatialSearchDetail>> {
    /**
     * Each element must be a QLSpatialSearchResult or the cast throws, and non-detail results are
     * dropped. For example, a detail result with 2 hits, a count result and a detail result with 1
     * hit give 3 hits.
     */
    override fun apply(results: Array<Any>): List<QLSpatialSearchDetail> {
        return results.map { it as QLSpatialSearchResult }.asSequence().filter { result ->
            result is QLSpatialSearchDetailResults
        }
            .map { it as QLSpatialSearchDetailResults }
            .flatMap { qlSpatialSearchDetailResults: QLSpatialSearchDetailResults ->
                qlSpatialSearchDetailResults.hits.asSequence()
            }.toList()
    }
}
