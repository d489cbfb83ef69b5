/*
 * Groups photos under one date and aggregator; a null photos list is distinct from an empty one,
 * so callers handle both.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import java.util.Date

@Keep
data class PhotoSet(
    @JsonProperty @QLProperty val date: Date?,
    @JsonProperty @QLProperty val aggregator: String?,
    @JsonProperty @QLProperty val photos: List<Photo>?
) : QLModel
