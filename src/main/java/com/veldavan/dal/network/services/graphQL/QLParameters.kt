/*
 * JSON request body for GraphQLAPI: the finished query text and the variable values keyed by
 * variable name.
 */
package com.veldavan.dal.network.services.graphQL

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class QLParameters(
        @JsonProperty("query") val query: kotlin.String,
        @JsonProperty("variables") val variables: Map<kotlin.String, Any>
)
