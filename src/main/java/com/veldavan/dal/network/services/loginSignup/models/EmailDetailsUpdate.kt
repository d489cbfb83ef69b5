/*
 * PATCH body for email preferences, where each flag defaults to null so a caller can set only one.
 */
package com.veldavan.dal.network.services.loginSignup.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class EmailDetailsUpdate(
    @JsonProperty("send_email") val sendEmailWatchlist: Boolean? = null,
    @JsonProperty("send_email_search") val sendEmailSavedSearch: Boolean? = null
)
