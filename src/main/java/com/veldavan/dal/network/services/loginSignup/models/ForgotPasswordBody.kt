/*
 * Request body for forgotPassword, carrying only the account's email address.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ForgotPasswordBody(
    @JsonProperty("email") val email: String
)
