/*
 * One photo record that nests a PhotoRepresentation; all five fields are nullable, so callers must
 * handle missing data.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * confidence is a nullable Float, so a missing value is null rather than zero.
 */
@Keep
data class Photo(
    @JsonProperty @QLProperty val id: String?,
    @JsonProperty @QLProperty val storageUrl: String?,
    @JsonProperty @QLProperty val prediction: String?,
    @JsonProperty @QLProperty val confidence: Float?,
    @JsonProperty @QLProperty val representation: PhotoRepresentation?
) : QLModel
