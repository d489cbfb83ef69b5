/*
 * The nested selected_property object of the buyer referral, giving the search's city and state.
 */
package com.veldavan.dal.network.services.findagent

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Baths, beds and max price are nullable, while city and state abbreviation are required.
 */
@Keep
internal data class FindAgentBuyerSelectedPropertyData(
    @JsonProperty val baths: Float?,
    @JsonProperty val beds: Int?,
    @JsonProperty val city: String,
    @JsonProperty("state_abbreviation") val stateAbbreviation: String,
    @JsonProperty("max_price") val maxPrice: Int?
)
