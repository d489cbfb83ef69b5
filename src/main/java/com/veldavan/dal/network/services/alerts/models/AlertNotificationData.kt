/*
 * Jackson body of a notification: body and title each carry push and inbox texts, type names the
 * alert kind, details hold the address id, and subtype and photo_url may be null.
 */
package com.veldavan.dal.network.services.alerts.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AlertNotificationData(@JsonProperty val body: AlertNotificationDataPushInbox,
                                  @JsonProperty val type: String, @JsonProperty val title: AlertNotificationDataPushInbox,
                                  @JsonProperty val details: AlertNotificationDataDetails,
                                  @JsonProperty val subtype: String?, @JsonProperty val photo_url: String?)
