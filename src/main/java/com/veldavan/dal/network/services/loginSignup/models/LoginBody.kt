/*
 * Login request, where grantType is required and email and password default to null, so a body can
 * leave them unset.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class LoginBody(
    @JsonProperty("grant_type") val grantType: LoginGrantType,
    @JsonProperty("email") val email: String? = null,
    @JsonProperty("password") val password: String? = null
)
