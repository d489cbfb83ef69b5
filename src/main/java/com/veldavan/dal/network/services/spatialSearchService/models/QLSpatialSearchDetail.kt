/*
 * Models one search hit as an address plus an optional summary, and reads its coordinates from the
 * summary's geoLocation. Extension helpers work over a list of hits.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.propertyService.models.Address

@Keep
data class QLSpatialSearchDetail(
    @QLProperty @JsonProperty val address: Address,
    @QLProperty @JsonProperty val summary: QLSpatialSearchPropertySummary?
) : QLModel {
    val latitude: Double?
        get() = summary?.geoLocation?.latitude?.toDouble()
    val longitude: Double?
        get() = summary?.geoLocation?.longitude?.toDouble()
}

/**
 * Gives one id per hit, in hit order, with duplicates kept.
 */
fun List<QLSpatialSearchDetail>.allAddressIds() =
    map { it.address.id }

fun List<QLSpatialSearchDetail>.hasOnMarketProperties(): Boolean {
    forEach { hit ->
        if(hit.summary?.isOnMarket == true) return@hasOnMarketProperties true
    }
    return false
}
