/*
 * Holds one alert notification as Jackson maps it, with creation time, payload and read flag.
 */
package com.veldavan.dal.network.services.alerts.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Shape STRING makes Jackson read and write created as text, not epoch milliseconds.
 */
@Keep
data class AlertNotification(@JsonFormat(shape = JsonFormat.Shape.STRING) @JsonProperty val created: Date, @JsonProperty val data: AlertNotificationData, @JsonProperty val read: Boolean)
