package app.propertylist

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchCountResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchOverCountResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult

object ResultsAccumulator : s0.a.e0.c<MapPropertiesViewModel.PropertyCollection, QLSpatialSearchResult, MapPropertiesViewModel.PropertyCollection> {
    override fun a(
        collection: MapPropertiesViewModel.PropertyCollection,
        result: QLSpatialSearchResult
    ): MapPropertiesViewModel.PropertyCollection {
        if (result is QLSpatialSearchDetailResults) {
            collection.properties.addAll(result.hits)
        } else if (result is QLSpatialSearchCountResult || result is QLSpatialSearchOverCountResult) {
            collection.hasClusters = true
        }
        return collection
    }
}
