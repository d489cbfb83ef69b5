package app.alerts

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.LiveData
import app.rx.disposedBy
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoCompletable
import com.veldavan.dal.network.services.alerts.AlertsService
import com.veldavan.dal.network.services.alerts.models.Alert
import com.veldavan.dal.network.services.alerts.models.AlertType
import com.veldavan.dal.network.services.user.UserManagement
import com.veldavan.veldavan.common.modules.coordinator.CoordinatorServiceType
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import r0.p.x
import s0.a.e0.f

class AlertsViewModel : x(), KoinComponent {

  private val compositeDisposable = s0.a.c0.b()
  private val alertsService: AlertsService by inject()
  private val userWorkflow: UserManagement by inject()
  private val coordinatorService: CoordinatorServiceType by inject()

  val alerts: LiveData<List<Alert>> = alertsService.getAlerts()
  var alertType = AlertType.ALL

  fun syncAlerts(clearNotifications: Boolean, context: Context?, onComplete:(() -> Unit) ?= null) {

    val username = userWorkflow.getName() ?: return
    if (clearNotifications && context != null) {
      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      notificationManager.cancelAll()
    }

    alertsService.fetchAlerts(username)
        .observeOnMainSingle()
        .t(
          {
            val page = it

            // Mark everything up to the newest alert as read when any alert is still unread
            page.alerts.firstOrNull()?.id?.let { alertId ->

              val hasUnreadAlert = page.alerts.any { !it.notification.read }

              if (hasUnreadAlert){
                alertsService.markAsRead(username, alertId)
                  .subscribeOnIoCompletable()
                  .observeOnMainCompletable()
                  .i(MarkReadSuccessAction, MarkReadErrorConsumer)
                  .disposedBy(compositeDisposable)
              }
            }
            onComplete?.invoke()

          }, IgnoreErrorConsumer)
        .disposedBy(compositeDisposable)
  }

  private object IgnoreErrorConsumer : f<Throwable> {
    override fun accept(t: Throwable) {
      // Ignore
    }
  }
}
