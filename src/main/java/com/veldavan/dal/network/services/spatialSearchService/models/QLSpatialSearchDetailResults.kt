/*
 * Holds the detail kind of spatial search result, which is the hit list plus an optional
 * suppressedCount, and reports the hit count through QLSpatialSearchResult.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class QLSpatialSearchDetailResults(
    @QLProperty @JsonProperty val hits: List<QLSpatialSearchDetail>,
    @QLProperty @JsonProperty val suppressedCount: Int? = null
) : QLModel, QLSpatialSearchResult {
    override fun count(): Int? = hits.size
    /**
     * True only for a positive suppressedCount: null or 0 gives false, and 3 gives true.
     */
    val suppressed: Boolean
        get() = (suppressedCount ?: 0) > 0
}
