package app.auth.session

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.alerts.di.AlertRepository
import app.security.store.ValueStore
import androidx.room.Room
import com.veldavan.dal.AppDatabase
import com.veldavan.dal.network.services.alerts.AlertsAPI
import com.veldavan.dal.network.services.alerts.models.AlertResponse
import com.veldavan.dal.network.services.alerts.notificationTokens.NotificationTokenAPI
import com.veldavan.dal.network.services.alerts.notificationTokens.NotificationTokenBody
import com.veldavan.dal.network.services.alerts.notificationTokens.NotificationTokenResponse
import com.veldavan.dal.network.services.user.LoginStatus
import com.veldavan.dal.network.services.user.User
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * Robolectric builds a plain android.app.Application here, so the app's own Application subclass
 * never starts and the test supplies the whole graph itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthManagerTest {

    private val alertsApi = object : AlertsAPI {
        override fun markAsRead(userId: String, markAllAsRead: String, until: String) = Completable.complete()
        override fun getAlerts(userId: String) = Single.just(Response.success(emptyList<AlertResponse>()))
    }
    private val tokenApi = object : NotificationTokenAPI {
        // Single.never() neither succeeds nor fails, so a token upload started during login stays
        // pending instead of reaching a result.
        override fun sendToken(userId: String, body: NotificationTokenBody) = Single.never<NotificationTokenResponse>()
        override fun deleteToken(userId: String, deviceId: String, apiKey: String, auth: String) = Completable.complete()
    }

    // The keystore-backed store is not in the build; tokens are kept in memory.
    private val tokenStore = object : ValueStore {
        private val values = HashMap<String, String>()
        override fun put(value: String?, key: String, cache: Boolean) {
            // A null value deletes the key, so after the session is cleared get() returns null for
            // it; the cache flag is ignored.
            if (value == null) values.remove(key) else values[key] = value
        }
        override fun get(key: String): String? = values[key]
    }

    private fun startApp(): Koin {
        val context = RuntimeEnvironment.getApplication()
        return startKoin {
            modules(UserModule.module, module {
                single<Context> { context }
                single<SharedPreferences> { context.getSharedPreferences("session", Context.MODE_PRIVATE) }
                single<ValueStore> { tokenStore }
                // allowMainThreadQueries() lets Room run its queries on the test thread, where
                // Room would otherwise throw.
                single { AlertRepository(alertsApi, tokenApi, Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()) }
            })
        }.koin
    }

    /**
     * Koin's context is global and startKoin refuses to start while one is running, so it is
     * stopped after every test; the static Sentry SDK is closed as well.
     */
    @After
    fun tearDown() = stopKoin().also { io.sentry.Sentry.close() }

    @Test
    fun savingUserDetailsLogsInAndClearingTheSessionLogsOut() {
        val koin = startApp()
        val session = koin.get<UserSessionStore>()
        val loginStatus = koin.get<LoginStatusService>()
        assertFalse(loginStatus.isLoggedIn())
        // Subscribed before the details are saved, so the observer records every login event from
        // this point on.
        val events = loginStatus.loginEvents().test()

        // The user id is the last argument here but the first field of User, so the expected
        // status is User("u1", the e-mail).
        session.saveUserDetails("refresh", "access", "ann@example.com", "u1")
        assertEquals(LoginStatus(true, User("u1", "ann@example.com")), loginStatus.currentStatus())

        session.clearSession()
        assertEquals(LoginStatus(false), loginStatus.currentStatus())
        assertNull(session.userId)
        assertNull(session.accessToken)
        // assertValue requires exactly one recorded value, so saving the details put nothing on
        // this stream and clearing the session put only the logout pair with a null payload.
        events.assertValue(AuthAction.Logout to null)
    }
}
