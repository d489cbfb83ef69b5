/*
 * Response of devRegenToken, wrapping the new tokens under the JSON key token.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DevRegenResponse(
    @JsonProperty("token") val token: DevRegenTokenData
)
