/*
 * Each constant is written to JSON as the name in its JsonProperty, e.g. User as user.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class LoginGrantType {
    @JsonProperty("anonymous_device")
    AnonymousDevice,

    @JsonProperty("user")
    User
}
