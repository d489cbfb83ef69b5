/*
 * A user's profile as mapped from JSON with snake_case keys, adding the two email-notification
 * flags, email and user id to the shared UserInfoRepresentation fields. Every parameter has a
 * default (null names and address, false flags, empty email and id), so an instance can be built
 * with none given.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class UserDetails(
    @JsonProperty("first_name") override val firstName: String? = null,
    @JsonProperty("last_name") override val lastName: String? = null,
    @JsonProperty("city") override val city: String? = null,
    @JsonProperty("state") override val state: String? = null,
    @JsonProperty("zip_code") override val zipCode: String? = null,
    @JsonProperty("send_email") val sendEmailWatchlist: Boolean = false,
    @JsonProperty("send_email_search") val sendEmailSavedSearch: Boolean = false,
    @JsonProperty("email") val email: String = "",
    @JsonProperty("user_id") val userId: String = ""
) : UserInfoRepresentation
