/*
 * Request body for devRegenToken, where Kotlin names differ from the JSON keys, e.g. refreshToken
 * is sent as token.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DEVRegenTokenBody(
    @JsonProperty("expires") val accessExpires: Int,
    @JsonProperty("token") val refreshToken: String?,
    @JsonProperty("refresh_expires") val refreshExpires: Int?
)
