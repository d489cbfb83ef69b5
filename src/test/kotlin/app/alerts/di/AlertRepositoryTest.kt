/*
 * Checks how AlertRepository turns the alerts endpoint's Retrofit response into a page, and how
 * the shared Jackson mapper reads an alert's timestamp, under Robolectric with hand-written API
 * stubs. Each test assigns the response field, then calls fetch, which builds a new repository on
 * a new in-memory Room database and blocks until its stream ends. Koin is started with a
 * login-status service and SharedPreferences before each test and stopped after it.
 */
package app.alerts.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.auth.session.LoginStatusService
import app.auth.session.LoginStatusServiceImpl
import app.calculator.viewmodel.ApiClient
import androidx.room.Room
import com.veldavan.dal.AppDatabase
import com.veldavan.dal.network.services.alerts.AlertsAPI
import com.veldavan.dal.network.services.alerts.models.AlertResponse
import com.veldavan.dal.network.services.alerts.notificationTokens.NotificationTokenAPI
import com.veldavan.dal.network.services.alerts.notificationTokens.NotificationTokenBody
import com.veldavan.dal.network.services.alerts.notificationTokens.NotificationTokenResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Headers
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertRepositoryTest {

    /**
     * The getAlerts stub wraps whatever this holds when it is called, so a test assigns it before
     * fetch. By default it is an empty success with no headers.
     */
    private var response: Response<List<AlertResponse>> = Response.success(emptyList())

    private val alertsApi = object : AlertsAPI {
        override fun markAsRead(userId: String, markAllAsRead: String, until: String) = Completable.complete()
        override fun getAlerts(userId: String) = Single.just(response)
    }
    /**
     * sendToken never emits, so anything waiting on a token send stays pending, while deleteToken
     * and markAsRead complete at once.
     */
    private val tokenApi = object : NotificationTokenAPI {
        override fun sendToken(userId: String, body: NotificationTokenBody) = Single.never<NotificationTokenResponse>()
        override fun deleteToken(userId: String, deviceId: String, apiKey: String, auth: String) = Completable.complete()
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Koin refuses a second start while one is running, so tearDown's stopKoin is what lets
        // the next test's setUp succeed.
        startKoin {
            modules(module {
                single<LoginStatusService> { LoginStatusServiceImpl() }
                single<SharedPreferences> { context.getSharedPreferences("alerts", Context.MODE_PRIVATE) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin().also { io.sentry.Sentry.close() }

    /**
     * allowMainThreadQueries lets Room run on the test thread. await() returns only after the
     * stream terminates, so values() and the error assertions see the final result.
     */
    private fun fetch() = AlertRepository(alertsApi, tokenApi, Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()).fetchAlerts("u1").test().await()

    @Test
    fun markAsReadLinkIsTakenFromTheLinkHeaderWithThatRelation() {
        // Two link entries with different rel values: only the mark-as-read entry is used, and its
        // "; rel=..." suffix is dropped from the stored link.
        response = Response.success(emptyList(), Headers.of(
            "link", "https://api.example/users/u1/notifications?page=2; rel=\"next\"",
            "link", "https://api.example/users/u1/notifications?until=42; rel=\"mark-as-read\""
        ))

        val page = fetch().values().single()

        assertEquals("https://api.example/users/u1/notifications?until=42", page.markAsReadLink)
    }

    @Test
    fun markAsReadLinkLosesTheAngleBracketsTheLinkHeaderWrapsItIn() {
        // Only the surrounding angle brackets are removed. The relative path is kept exactly as
        // sent.
        response = Response.success(emptyList(), Headers.of("link", "</v2/users/u1/notifications?until=42>; rel=\"mark-as-read\""))

        assertEquals("/v2/users/u1/notifications?until=42", fetch().values().single().markAsReadLink)
    }

    @Test
    fun anAlertsSixFractionalDigitsAreReadAsMicroseconds() {
        // The JSON carries six fractional digits (.987654), but the expected instant has .987, not
        // .988, so the extra digits are cut off rather than rounded.
        val text = "{\"id\":\"a1\",\"notification\":{\"created\":\"2026-12-10T08:15:30.987654Z\",\"read\":false,\"data\":{\"type\":\"property_update\"," +
            "\"subtype\":null,\"photo_url\":null,\"title\":{\"push\":\"t\",\"inbox\":\"t\"},\"body\":{\"push\":\"b\",\"inbox\":\"b\"},\"details\":{\"address_id\":1}}}}"

        val alert = ApiClient.mapper.readValue(text, AlertResponse::class.java)

        assertEquals(Instant.parse("2026-12-10T08:15:30.987Z"), alert.notification.created.toInstant())
    }

    @Test
    fun unsuccessfulResponseBecomesAnErrorCarryingTheErrorBody() {
        // A 500 with a plain-text body emits no page. The error's message equals the body text.
        response = Response.error(500, ResponseBody.create(null, "alerts unavailable"))

        fetch().assertNoValues().assertError { it.message == "alerts unavailable" }
    }
}
