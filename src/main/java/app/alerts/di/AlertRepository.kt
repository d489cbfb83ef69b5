/*
 * Keeps a local alerts table in step with the server and manages the device's push token
 * registration. fetchAlerts turns the server response into an AlertsPage, and on success
 * processPage reconciles the stored rows, which getAlerts exposes as LiveData. A login-status
 * subscription made in init clears the table through ClearAlertsTask whenever the user is not
 * logged in. sendNotificationToken saves the server-assigned token id in SharedPreferences under
 * "alertToken", and deleteAndroidToken reads that key back to ask the server to remove it.
 */
package app.alerts.di

import android.content.SharedPreferences
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import app.auth.session.LoginStatusService
import app.rx.subscribeOnIoCompletable
import app.rx.subscribeOnIoSingle
import com.veldavan.dal.AppDatabase
import com.veldavan.dal.network.services.alerts.AlertsAPI
import com.veldavan.dal.network.services.alerts.models.Alert
import com.veldavan.dal.network.services.alerts.notificationTokens.NotificationTokenAPI
import com.veldavan.dal.network.services.alerts.notificationTokens.NotificationTokenBody
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class AlertRepository(
    private val alertsAPI: AlertsAPI,
    private val notificationTokenAPI: NotificationTokenAPI,
    val database: AppDatabase
) : KoinComponent {

    private val loginStatusManager: LoginStatusService by inject()
    private val sharedPreferences: SharedPreferences by inject()
    /**
     * Holds the login-status subscription and each token-posting subscription.
     */
    private val disposables = CompositeDisposable()

    init {
        // Stored alerts are wiped as soon as the user is logged out
        disposables.add(loginStatusManager.loginStatusStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loginStatus ->
                if (!loginStatus.isLoggedIn) {
                    // The status is observed on the main thread, so the delete is handed to
                    // AsyncTask's background executor instead of running inline.
                    ClearAlertsTask(this).let { AsyncTask.execute(it) }
                }
            })
    }

    fun fetchAlerts(userId: String): Single<AlertsPage> {
        return alertsAPI.getAlerts(userId)
            .subscribeOnIoSingle()
            .map { response ->
                if (response.isSuccessful.not()) {
                    // Only a non-null error body raises here; an unsuccessful response without one
                    // falls through to the body and header checks below.
                    response.errorBody()?.string()?.let { errorBody -> throw Throwable(errorBody) }
                }

                val alerts = response.body() ?: throw Throwable("could not find alerts")
                val headers = response.headers() ?: throw Throwable("could not find alerts headers")
                // Example: a link value `<u>; rel="mark-as-read"` splits into "<u>" and `
                // rel="mark-as-read"`; the trimmed last part matches, so the first part loses its
                // angle brackets and yields "u". The result is null when no link value ends with
                // that rel.
                val markAsReadLink = headers
                    .values("link").map { it.split(";") }
                    .find { it.lastOrNull()?.trim() == "rel=\"mark-as-read\"" }
                    ?.firstOrNull()
                    ?.trimStart(*charArrayOf('<'))
                    ?.trimEnd(*charArrayOf('>'))
                AlertsPage(alerts, markAsReadLink)
            }
            .doOnSuccess(::processPage)
            .doOnError(StackTracePrinter())
    }

    // Syncs the local alerts table with the fetched page: inserts new alerts,
    // updates changed read flags and deletes alerts missing from the page
    private fun processPage(page: AlertsPage) {
        val alertDao = database.alertsDao()
        // Keyed by id so each alert in the page removes its stored match; whatever remains
        // afterwards is absent from the page.
        val oldAlerts = alertDao
            .loadAllAlerts()
            .map { it.id to it }
            .toMap()
            .toMutableMap()

        page.alerts.forEach { response ->
            val old = oldAlerts.remove(response.id)

            if (old == null) {
                Alert(
                    response.id,
                    response.notification.data.details.address_id,
                    response.notification.data.title.inbox,
                    response.notification.data.body.inbox,
                    response.notification.created,
                    response.notification.read,
                    response.notification.data.type
                ).let { alertDao.insert(it) }
                // A newly inserted row needs no read-flag comparison.
                return@forEach
            } else if (old.read != response.notification.read) {
                // For existing alerts only the read flag is synced; title, body and the other
                // stored fields keep their values.
                old.read = (response.notification.read)
                alertDao.update(old)
            }
        }
        // Example: stored ids 1, 2, 3 and page ids 2, 4 give an insert for 4, a read-flag check
        // for 2, and deletes for 1 and 3 here.
        oldAlerts.values.forEach { alertDao.delete(it) }
    }

    fun markAsRead(userId: String, until: String): Completable = alertsAPI.markAsRead(userId, until = until)

    fun getAlerts(): LiveData<List<Alert>> {
        return database.alertsDao().loadAlertsNewestFirst()
    }

    fun sendNotificationToken(userId: String, token: String) {
        notificationTokenAPI
            .sendToken(userId, NotificationTokenBody(token))
            .subscribeOnIoSingle()
            .subscribe({
                Timber.d("Successfully posted notification token to server")
                // The id returned by the server, not the device token itself, is saved;
                // deleteAndroidToken sends this id back.
                sharedPreferences.edit().putString("alertToken", it.id).apply()
            }, ErrorLogger())
            .let(disposables::add)
    }

    // Removes the device token stored by sendNotificationToken from the server (on sign-out)
    fun deleteAndroidToken(userId: String, accessToken: String): Completable =
        sharedPreferences.getString("alertToken", null)
            ?.let { notificationTokenAPI.deleteToken(userId, it, accessToken).subscribeOnIoCompletable() }
            ?: Completable.complete()

    /**
     * Accepts values that must be Throwables, as any other value fails the cast; the companion
     * invoke hands out one shared instance cast to the requested type.
     */
    class StackTracePrinter<T> : Consumer<T> {
        companion object {
            private val instance = StackTracePrinter<Any>()

            @Suppress("UNCHECKED_CAST")
            operator fun <T> invoke(): StackTracePrinter<T> {
                return this.instance as StackTracePrinter<T>
            }
        }

        override fun accept(it: T) {
            (it as Throwable).printStackTrace()
        }
    }

    /**
     * Same shape as StackTracePrinter, but logs the Throwable through Timber at error level.
     */
    class ErrorLogger<T> : Consumer<T> {
        companion object {
            private val instance = ErrorLogger<Any>()

            @Suppress("UNCHECKED_CAST")
            operator fun <T> invoke(): ErrorLogger<T> {
                return this.instance as ErrorLogger<T>
            }
        }

        override fun accept(it: T) {
            Timber.e(it as Throwable)
        }
    }
}
