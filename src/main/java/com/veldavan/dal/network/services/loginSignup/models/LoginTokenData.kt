/*
 * Access and refresh tokens from login, refresh and sign-up, where both fields are non-null,
 * unlike DevRegenTokenData.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class LoginTokenData(
    @JsonProperty("refresh") val refresh: String,
    @JsonProperty("access") val access: String
)
