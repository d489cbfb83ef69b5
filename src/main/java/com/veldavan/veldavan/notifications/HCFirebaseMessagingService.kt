/*
 * Handles Firebase push messages: each incoming message first triggers an alert refresh for the
 * cached user, then, if both a title and a body are present, becomes a Notification passed to the
 * handler in the companion object. New tokens are sent to the alert repository for the cached
 * user. The handler is process-wide shared state that other code must install before messages
 * arrive. Both services are looked up from Koin on first use.
 */
package com.veldavan.veldavan.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.alerts.di.AlertRepository
import app.auth.session.UserSessionStore
import com.veldavan.veldavan.R
import app.notification.Notification
import org.koin.core.KoinComponent
import timber.log.Timber

/**
 * Receives notifications from Firebase and sends them through the companion [handler]
 */
class HCFirebaseMessagingService: FirebaseMessagingService(), KoinComponent {
    // both services are resolved lazily from the Koin container
    private val userCacheService: UserSessionStore by lazy {
        getKoin().get<UserSessionStore>()
    }
    private val alertsService: AlertRepository by lazy {
        getKoin().get<AlertRepository>()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("remote message received: %s", message)
        // The refresh runs before the handler check, so it happens even when the message is then
        // dropped; errors are only logged.
        userCacheService.userId?.let { email ->
            alertsService.fetchAlerts(email)
                .subscribe({}, Timber::e)
        }

        // without an installed handler the message is not delivered
        val notificationHandler = handler ?: return

        // Messages without an id all get id 0 and so share one notification id.
        val notificationId = message.messageId?.hashCode() ?: 0
        // Null unless both title and body are non-null; a null result is only logged below.
        val notification = message.notification?.run {
            title?.let { title ->
                message.notification?.run {
                    body?.let { body ->
                        val data = message.data

                        // This picks a string resource id for the channel: for example, type
                        // "property_update" gives the watchlist channel, and a missing or unknown
                        // type gives the default.
                        val channel = when(data["type"]) {
                            "saved_search_result" -> R.string.saved_search_channel_id
                            "property_update" -> R.string.watchlist_channel_id
                            else -> R.string.default_channel_id
                        }
                        Notification(
                            notificationId,
                            channel,
                            title,
                            body,
                            message.notification?.clickAction,
                            data
                        )
                    }
                }
            }
        }

        if (notification != null) {
            notificationHandler.invoke(notification)
        } else {
            Timber.d("failed to deserialize remote message: %s", message)
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("new Firebase token generated: %s", token)
        // With no cached user id, the new token is not sent anywhere.
        userCacheService.userId?.let { email ->
            alertsService.sendNotificationToken(email, token)
        }
    }

    companion object {
        /**
         * Static mutable state that outlives any one service instance.
         */
        var handler: ((Notification) -> Unit)? = null
    }
}
