/*
 * Contract for loading spatial search results for one map tile, optionally narrowed by formatted
 * filters, an overlay map and a place ID, delivered as a single-value Rx stream.
 */
package com.veldavan.dal.network.services.tiles

import androidx.annotation.Keep
import com.veldavan.dal.network.services.spatialSearchService.models.FilterFormattedApiGetter
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import io.reactivex.Single

@Keep
interface MapDataRepository {
    operator fun get(tileInput: TileInput, filters: List<FilterFormattedApiGetter>?, overlay: HashMap<String, Any>?, placeID: String?): Single<QLSpatialSearchResult>
}
