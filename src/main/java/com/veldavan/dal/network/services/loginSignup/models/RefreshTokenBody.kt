/*
 * JSON body of a token refresh request, carrying the refresh token under "token" and its grant
 * type under "grant_type".
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RefreshTokenBody(
    @JsonProperty("token") val refreshToken: String,
    @JsonProperty("grant_type") val grantType: LoginGrantType
)
