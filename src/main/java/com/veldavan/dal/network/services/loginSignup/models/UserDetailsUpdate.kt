/*
 * The editable profile fields mapped to snake_case JSON keys, the same five that
 * UserInfoRepresentation declares. Each defaults to null, so any subset can be given at
 * construction.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class UserDetailsUpdate(
    @JsonProperty("first_name") override val firstName: String? = null,
    @JsonProperty("last_name") override val lastName: String? = null,
    @JsonProperty("city") override val city: String? = null,
    @JsonProperty("state") override val state: String? = null,
    @JsonProperty("zip_code") override val zipCode: String? = null
) : UserInfoRepresentation
