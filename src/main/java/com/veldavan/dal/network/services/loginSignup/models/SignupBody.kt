/*
 * JSON body of a sign-up request with snake_case keys, in which email, password and application
 * are required and first and last names may be null.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SignupBody(
    @JsonProperty("email") val email: String,
    @JsonProperty("password") val password: String,
    @JsonProperty("application") val application: String,
    @JsonProperty("first_name") val firstName: String?,
    @JsonProperty("last_name") val lastName: String?
)
