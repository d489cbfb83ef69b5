/*
 * Jackson pair of texts: one for push display, one for the inbox.
 */
package com.veldavan.dal.network.services.alerts.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AlertNotificationDataPushInbox(@JsonProperty val push: String,
                                          @JsonProperty val inbox: String)
