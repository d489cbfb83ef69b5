/*
 * Holds one address suggestion as a Jackson-mapped value object; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * fullLine is the only non-nullable property, so a null there fails construction; hasAvm and
 * isUnit arrive as strings, not booleans.
 */
@Keep
data class QLAddressReferenceFields(
    @QLProperty
    @JsonProperty
    val buildingId: String?,
    @QLProperty
    @JsonProperty
    val count: Int?,
    @QLProperty
    @JsonProperty
    val fullLine: String,
    @QLProperty
    @JsonProperty
    val hasAvm: String?,
    @QLProperty
    @JsonProperty
    val isUnit: String?,
    @QLProperty
    @JsonProperty
    val latitudeLongitude: String?,
    @QLProperty
    @JsonProperty
    val partialLine: String?,
    @QLProperty
    @JsonProperty
    val slug: String?,
    @QLProperty
    @JsonProperty
    val zip: String?
) : QLModel
