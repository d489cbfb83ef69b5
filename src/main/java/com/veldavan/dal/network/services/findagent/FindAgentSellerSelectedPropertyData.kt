/*
 * The nested selected_property object for the seller referral, giving a full street address, zip
 * and home type.
 */
package com.veldavan.dal.network.services.findagent

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is a non-null String except min_price, the only optional one.
 */
@Keep
internal data class FindAgentSellerSelectedPropertyData(
    @JsonProperty val address: String,
    @JsonProperty val city: String,
    @JsonProperty val zip: String,
    @JsonProperty("home_type") val homeType: String,
    @JsonProperty("state_abbreviation") val stateAbbreviation: String,
    @JsonProperty("min_price") val minPrice: Int?
)
