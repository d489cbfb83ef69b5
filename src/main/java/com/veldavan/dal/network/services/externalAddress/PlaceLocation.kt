/*
 * Latitude and longitude pair read from place-search responses, Serializable so it can travel
 * inside ExternalAddress, with toLatLng converting it to the Maps type that commute lookups take.
 */
package com.veldavan.dal.network.services.externalAddress

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import java.io.Serializable

@Keep
data class PlaceLocation(
    @JsonProperty @QLProperty
    val latitude: Double,

    @JsonProperty @QLProperty
    val longitude: Double
) : QLModel, Serializable {
    fun toLatLng() = LatLng(latitude, longitude)
}
