/*
 * Exposes the repository's alert list as LiveData and syncs it on demand. syncAlerts fetches
 * alerts for the current user id and can first cancel this app's shown notifications. When any
 * fetched alert is unread, it marks alerts as read up to the first alert's id. Subscriptions are
 * collected in one CompositeDisposable.
 */
package app.alerts

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.LiveData
import app.rx.disposedBy
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoCompletable
import app.alerts.di.AlertRepository
import com.veldavan.dal.network.services.alerts.models.Alert
import com.veldavan.dal.network.services.alerts.models.AlertType
import app.auth.session.UserSessionStore
import app.map.search.SearchModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.koin.core.KoinComponent
import org.koin.core.inject
import androidx.lifecycle.ViewModel

class AlertsViewModel : ViewModel(), KoinComponent {

  private val compositeDisposable = CompositeDisposable()
  private val alertsService: AlertRepository by inject()
  private val userWorkflow: UserSessionStore by inject()
  val coordinatorService: SearchModel by inject()

  val alerts: LiveData<List<Alert>> = alertsService.getAlerts()
  var alertType = AlertType.ALL

  fun syncAlerts(clearNotifications: Boolean, context: Context?, onComplete:(() -> Unit) ?= null) {

    // Without a user id nothing is fetched and onComplete is never called.
    val username = userWorkflow.userId ?: return
    if (clearNotifications && context != null) {
      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      notificationManager.cancelAll()
    }

    // No subscribeOn is applied to the fetch itself, unlike the mark-read call below.
    alertsService.fetchAlerts(username)
        .observeOnMainSingle()
        .subscribe(
          {
            val page = it

            // Mark everything up to the newest alert as read when any alert is still unread
            page.alerts.firstOrNull()?.id?.let { alertId ->

              val hasUnreadAlert = page.alerts.any { !it.notification.read }

              // With three alerts where only the last is unread, one call still marks read using
              // the first alert's id. An empty page skips marking entirely.
              if (hasUnreadAlert){
                alertsService.markAsRead(username, alertId)
                  .subscribeOnIoCompletable()
                  .observeOnMainCompletable()
                  .subscribe(MarkReadSuccessAction, MarkReadErrorConsumer)
                  .disposedBy(compositeDisposable)
              }
            }
            // onComplete runs once the fetch succeeds or fails, without waiting for the mark-read
            // call.
            onComplete?.invoke()

          }, { onComplete?.invoke() })
        .disposedBy(compositeDisposable)
  }

  private object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      // Ignore
    }
  }
}
