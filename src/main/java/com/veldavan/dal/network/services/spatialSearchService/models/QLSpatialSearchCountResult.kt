/*
 * Holds the count-only kind of spatial search result, with an optional labelLocation map, and
 * reports its count through the shared QLSpatialSearchResult interface.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import java.util.HashMap

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class QLSpatialSearchCountResult(
    @QLProperty @JsonProperty val count: Int,
    @QLProperty @JsonProperty val labelLocation: HashMap<Any, Any>?
) : QLModel, QLSpatialSearchResult {
    /**
     * Never null here, since count is a required Int.
     */
    override fun count(): Int? = count
}
