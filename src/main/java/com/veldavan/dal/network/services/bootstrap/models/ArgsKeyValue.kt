/*
 * Argument pair whose key is read from the JSON property named field.
 */
package com.veldavan.dal.network.services.bootstrap.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ArgsKeyValue(
    @JsonProperty("field") val key: String,
    @JsonProperty("value") val value: String
)
