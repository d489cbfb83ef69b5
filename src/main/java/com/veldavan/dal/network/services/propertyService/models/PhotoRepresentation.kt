/*
 * Holds a photo's URL and pixel size.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * height and width are nullable Ints, so any size calculation must handle null first.
 */
@Keep
data class PhotoRepresentation(
    @JsonProperty @QLProperty val httpUrl: String?,
    @JsonProperty @QLProperty val height: Int?,
    @JsonProperty @QLProperty val width: Int?
) : QLModel
