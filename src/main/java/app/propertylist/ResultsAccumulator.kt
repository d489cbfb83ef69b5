/*
 * Reducer step that folds each spatial search result into one shared collection. Detail results
 * append their hits, count and over-count results set hasClusters, and other result types are
 * ignored. It mutates and returns the same collection, so each reduction needs a fresh seed such
 * as AccumulatorFactory supplies.
 */
package app.propertylist

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchCountResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchOverCountResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import io.reactivex.functions.BiFunction

object ResultsAccumulator : BiFunction<MapPropertiesViewModel.PropertyCollection, QLSpatialSearchResult, MapPropertiesViewModel.PropertyCollection> {
    override fun apply(
        collection: MapPropertiesViewModel.PropertyCollection,
        result: QLSpatialSearchResult
    ): MapPropertiesViewModel.PropertyCollection {
        if (result is QLSpatialSearchDetailResults) {
            collection.properties.addAll(result.hits)
        } else if (result is QLSpatialSearchCountResult || result is QLSpatialSearchOverCountResult) {
            // Once set, the flag stays true for the rest of the reduction.
            collection.hasClusters = true
        }
        return collection
    }
}
