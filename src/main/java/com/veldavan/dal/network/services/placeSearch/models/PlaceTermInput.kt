/*
 * Holds the input for a place search. The term and place type are required, while the coordinates,
 * building id, address lookup mode and session token are optional. The init block copies each
 * value unchanged.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep

import com.veldavan.dal.network.services.placeSearch.enums.AddressLookupType
import com.veldavan.dal.network.services.placeSearch.enums.PlaceType

@Keep
class PlaceTermInput(
    term: String,
    placeType: PlaceType,
    latitude: Float?,
    longitude: Float?,
    buildingId: String?,
    addressLookupType: AddressLookupType?,
    sessiontoken: String?
) {

    val term: String
    val placeType: PlaceType
    /**
     * Latitude and longitude are nullable and set independently, so an input may carry neither,
     * one or both.
     */
    val latitude: Float?
    val longitude: Float?
    val buildingId: String?
    val addressLookupType: AddressLookupType?
    val sessiontoken: String?

    init {
        this.term = term
        this.placeType = placeType
        this.latitude = latitude
        this.longitude = longitude
        this.buildingId = buildingId
        this.addressLookupType = addressLookupType
        this.sessiontoken = sessiontoken
    }
}
