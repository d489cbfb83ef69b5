/*
 * Jackson holder for the address id inside notification details.
 */
package com.veldavan.dal.network.services.alerts.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AlertNotificationDataDetails(@JsonProperty val address_id: Long)
