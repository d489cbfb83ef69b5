/*
 * Holds a latitude and longitude as required doubles for Jackson mapping.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class QLPlaceLocation(
    @QLProperty
    @JsonProperty
    val latitude: Double,
    @QLProperty
    @JsonProperty
    val longitude: Double
) : QLModel {
    /**
     * Builds a new Pair on each read, latitude first: 40.7 and -74.0 give first 40.7, second
     * -74.0.
     */
    val coordinate: Pair<Double, Double>
        get() = Pair(latitude, longitude)
}
