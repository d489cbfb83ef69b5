/*
 * JSON body for the seller referral call, with the same contact fields as the buyer body but no
 * pre-approval flag or extra property slugs.
 */
package com.veldavan.dal.network.services.findagent

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only comments may be null, and selected_property carries the address details.
 */
@Keep
internal data class FindAgentSellerRequestBody(
    @JsonProperty("first_name") val firstName: String,
    @JsonProperty("last_name") val lastName: String,
    @JsonProperty val email: String,
    @JsonProperty("phone_number") val phoneNumber: String,
    @JsonProperty val comments: String?,
    @JsonProperty("selected_property") val selectedProperty: FindAgentSellerSelectedPropertyData,
)
