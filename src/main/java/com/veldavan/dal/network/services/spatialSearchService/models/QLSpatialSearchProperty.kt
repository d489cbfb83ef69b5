/*
 * Wraps an optional Address as a GraphQL model; without ignoreUnknown, unknown JSON keys are
 * handled by the mapper's own settings.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.propertyService.models.Address

@Keep
data class QLSpatialSearchProperty(
    @QLProperty @JsonProperty val address: Address?
) : QLModel
