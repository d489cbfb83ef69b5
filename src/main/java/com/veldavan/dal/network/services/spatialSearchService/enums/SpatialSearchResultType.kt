/*
 * Three result kinds, each paired with a string value that differs from its constant name.
 */
package com.veldavan.dal.network.services.spatialSearchService.enums

import androidx.annotation.Keep

@Keep
enum class SpatialSearchResultType(val value: String) {
    SPATIAL_SEARCH_DETAIL_RESULTS ("SpatialSearchDetailResults"),
    SPATIAL_SEARCH_COUNT_RESULT   ("SpatialSearchCountResult"),
    SPATIAL_SEARCH_OVER_COUNT_RESULT("SpatialSearchOverCountResult")
}
