package com.veldavan.veldavan.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.veldavan.dal.network.services.alerts.AlertsService
import com.veldavan.dal.network.services.user.UserManagement
import com.veldavan.veldavan.R
import app.notification.NotificationData
import v.a.a.a.g
import v.a.a.e.b
import v.a.f.a

/**
 * Receives notifications from Firebase and sends them through the companion [handler]
 */
class HCFirebaseMessagingService: FirebaseMessagingService(), a {
    // both services are resolved lazily from the Koin container
    private val userCacheService: UserManagement by lazy {
        getKoin().a.c(g("", UserManagement::class, null, b.c)) as UserManagement
    }
    private val alertsService: AlertsService by lazy {
        getKoin().a.c(g("", AlertsService::class, null, b.c)) as AlertsService
    }

    override fun onMessageReceived(message: RemoteMessage) {
        v0.a.a.d.a("remote message received: %s", message)
        userCacheService.getName()?.let { email ->
            alertsService.fetchAlerts(email)
        }

        // without an installed handler the message is not delivered
        val notificationHandler = handler ?: return

        val notificationId = message.messageId?.hashCode() ?: 0
        val notification = message.notification?.run {
            title?.let { title ->
                message.notification?.run {
                    body?.let { body ->
                        val data = message.data

                        val channel = when(data["type"]) {
                            "saved_search_result" -> R.string.saved_search_channel_id
                            "property_update" -> R.string.watchlist_channel_id
                            else -> R.string.default_channel_id
                        }
                        NotificationData(
                            notificationId,
                            channel,
                            title,
                            body,
                            message.notification?.c,
                            data
                        )
                    }
                }
            }
        }

        if (notification != null) {
            notificationHandler.invoke(notification)
        } else {
            v0.a.a.d.a("failed to deserialize remote message: %s", message)
        }
    }

    override fun onNewToken(token: String) {
        v0.a.a.d.a("new Firebase token generated: %s", token)
        userCacheService.getName()?.let { email ->
            alertsService.sendNotificationToken(email, token)
        }
    }

    companion object {
        var handler: ((NotificationData) -> Unit)? = null
    }
}
