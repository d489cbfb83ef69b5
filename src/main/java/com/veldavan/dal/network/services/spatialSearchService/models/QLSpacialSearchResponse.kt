/*
 * Models one GraphQL spatial search result as a union. typeName carries the returned __typename,
 * and the QLProperty names on the three nullable fields spell inline fragments, one for each
 * result kind: detail hits, exact count, or over-count.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * Unknown JSON keys are skipped, so extra fields from the server don't break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class QLSpacialSearchResponse(
    @QLProperty(name = "__typename") @JsonProperty("__typename") val typeName: String,

    @QLProperty(name = "... on SpatialSearchDetailResults") @field:JsonIgnore
    val spatialSearchDetailResults: QLSpatialSearchDetailResults?,

    @QLProperty(name = "... on SpatialSearchCountResult") @field:JsonIgnore
    val spatialSearchCountResult: QLSpatialSearchCountResult?,

    @QLProperty(name = "... on SpatialSearchOverCountResult") @field:JsonIgnore
    val spatialSearchOverCountResult: QLSpatialSearchOverCountResult?
) : QLModel
