/*
 * Runnable that, when run, presents the stored notification through AlertPresenter in the
 * application's context with a notifications icon.
 */
package app.databinding

import app.notification.Notification
import app.ui.alert.AlertPresenter
import com.veldavan.veldavan.MainApplication
import com.veldavan.veldavan.R

/**
 * Shows an in-app alert with the notification's title.
 */
class NotificationShowRunnable(private val application: MainApplication,
                               private val notification: Notification?) : Runnable {
    override fun run() {
        // The notification may be passed as null, but it must be set by the time this runs, or the
        // !! throws.
        AlertPresenter.show(application, notification!!.title, drawable = R.drawable.ic_notifications_black_24dp)
    }
}
