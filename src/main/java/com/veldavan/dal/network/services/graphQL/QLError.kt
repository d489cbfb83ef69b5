/*
 * Jackson model for one entry of a GraphQL reply's errors array.
 */
package com.veldavan.dal.network.services.graphQL

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class QLError(
        @JsonProperty("message") val message: kotlin.String
)
