/*
 * Holds the four nullable corner coordinates of a place viewport, as Float, marked with
 * JsonProperty and QLProperty; any corner may be absent, so readers must null-check each one.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep data class QLPlaceViewport (
    @JsonProperty @QLProperty val northeastLatitude: Float?,
    @JsonProperty @QLProperty val northeastLongitude: Float?,
    @JsonProperty @QLProperty val southwestLatitude: Float?,
    @JsonProperty @QLProperty val southwestLongitude: Float?
) : QLModel
