/*
 * Describes one looked-up place for Jackson mapping: address text, identifier, a required
 * location, an optional viewport and an untyped shape map.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * A plain class, not a data class, so instances compare by identity and have no copy().
 */
@Keep
class QLPlace(
    @QLProperty
    @JsonProperty
    val formattedAddress: String?,
    @QLProperty
    @JsonProperty
    val name: String?,
    @QLProperty
    @JsonProperty
    val placeId: String?,
    @QLProperty
    @JsonProperty
    val location: QLPlaceLocation,
    @QLProperty
    @JsonProperty
    val viewport: QLPlaceViewport?,
    @QLProperty
    @JsonProperty
    val mlscoverage: Int?,
    @QLProperty
    @JsonProperty
    val shape: HashMap<String, Any>?
) : QLModel
