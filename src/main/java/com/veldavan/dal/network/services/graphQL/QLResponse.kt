/*
 * Jackson model of a GraphQL reply; a data or errors key missing from the JSON leaves that
 * property null.
 */
package com.veldavan.dal.network.services.graphQL

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class QLResponse(
        @JsonProperty("data") val data : HashMap<kotlin.String, Any>?,
        @JsonProperty("errors") val errors : List<QLError>?
)
