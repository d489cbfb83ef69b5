/*
 * Request body for sendToken, which Jackson serializes as a single token field.
 */
package com.veldavan.dal.network.services.alerts.notificationTokens

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class NotificationTokenBody(@JsonProperty("token")
                                 val token: String)
