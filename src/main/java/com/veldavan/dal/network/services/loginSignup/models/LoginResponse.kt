/*
 * Shared result of login, refresh and sign-up, where tokens are required and user details may be
 * null.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class LoginResponse(
    @JsonProperty("token") val token: LoginTokenData,
    @JsonProperty("user") val user: UserDetails?
)
