/*
 * Tokens returned by devRegenToken, where refresh is nullable, unlike the refresh field in
 * LoginTokenData.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DevRegenTokenData(
    @JsonProperty("refresh") val refresh: String?,
    @JsonProperty("access") val access: String
)
