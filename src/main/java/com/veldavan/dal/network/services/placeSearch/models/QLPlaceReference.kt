/*
 * Describes one place suggestion with display text and an identifier, mapped by Jackson.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * description and placeId are non-nullable here, unlike QLPlace's nullable placeId, so a
 * suggestion without them fails construction.
 */
@Keep
data class QLPlaceReference(
    @QLProperty
    @JsonProperty
    val description: String,
    @QLProperty
    @JsonProperty
    val placeId: String,
    @QLProperty
    @JsonProperty
    val placeType: String?,
    @QLProperty
    @JsonProperty
    val mainText: String?,
    @QLProperty
    @JsonProperty
    val secondaryText: String?
) : QLModel
