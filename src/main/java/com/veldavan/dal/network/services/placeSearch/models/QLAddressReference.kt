/*
 * Models an address reference with an id and fields, both marked for Jackson and as QL properties.
 * It turns the fields' comma-separated latitude-longitude string into a pair of doubles.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

import timber.log.Timber

@Keep
data class QLAddressReference(
    @JsonProperty
    @QLProperty
    val id: String,
    @JsonProperty
    @QLProperty
    val fields: QLAddressReferenceFields
) : QLModel {

    /** Parses the "lat,long" field into a pair, or logs and returns null when it is missing. */
    fun getCoordinate(): Pair<Double, Double>? {
        if (fields.latitudeLongitude == null) {
            Timber.w("AddressReferenceFields LatLong was null for $id.")
            return null
        }

        val boxedCheck = fields.latitudeLongitude!!
        val split = boxedCheck.split(",")
        // For "40.7,-74.0", split gives ["40.7", "-74.0"], so the result is 40.7 to -74.0. A
        // string with no comma or a non-numeric part throws instead of returning null.
        val latitude = split[0].toDouble()
        val longitude = split[1].toDouble()
        return latitude to longitude
    }
}
