/*
 * Parsed sendToken reply; Jackson binds the JSON id key by property name.
 */
package com.veldavan.dal.network.services.alerts.notificationTokens

import androidx.annotation.Keep

@Keep
data class NotificationTokenResponse(val id: String)
