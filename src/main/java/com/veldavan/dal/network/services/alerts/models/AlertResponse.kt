/*
 * One alert as the API returns it: id, nested notification, and _id defaulting to zero.
 */
package com.veldavan.dal.network.services.alerts.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AlertResponse(@JsonProperty var _id: Long = 0L, @JsonProperty val id: String, @JsonProperty val notification: AlertNotification)
