/*
 * Holds only an organization's id, read from the JSON key id.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Organization(
    @JsonProperty("id") val id: String
)
