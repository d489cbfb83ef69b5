/*
 * Jackson serializes this class into the JSON body of the buyer referral call, and @Keep keeps the
 * class and its names for reflection when the app is shrunk.
 */
package com.veldavan.dal.network.services.findagent

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
internal data class FindAgentBuyerRequestBody(
    @JsonProperty("first_name") val firstName: String,
    @JsonProperty("last_name") val lastName: String,
    @JsonProperty val email: String,
    @JsonProperty("phone_number") val phoneNumber: String,
    @JsonProperty("pre_approved") val preApproved: Boolean,
    @JsonProperty val comments: String?,
    @JsonProperty("property_detail_slugs") val otherPropertySlugs: List<String>,
    @JsonProperty("selected_property") val selectedProperty: FindAgentBuyerSelectedPropertyData,
)
