/*
 * Request body for the notification call, with placeIds and userId written under snake_case JSON
 * names.
 */
package com.veldavan.dal.network.services.mls

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MlsNotificationBody(
        @JsonProperty val email: String?,
        @JsonProperty val fips: List<String>? = null,
        @JsonProperty("place_ids") val placeIds: List<String>? = null,
        @JsonProperty("user_id") val userId: String? = null
)
