/*
 * Request body for claimHome, sending the address id under JSON key address_id.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ClaimHomeBody(
        @JsonProperty("address_id") val addressId: Long
)
