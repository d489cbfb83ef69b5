/*
 * Tests LoginPresenter.handleLogin in a started application whose consumer API base URL points at
 * a MockWebServer. The dispatcher answers only the login path, with whatever loginResponse holds
 * at that moment, and records those requests; every other path gets a 404. The screen handler
 * writes what the presenter tells it into shown. Each test asserts on that list, on the recorded
 * requests and on session state read from Koin. Rx schedulers are swapped for trampoline, so each
 * login call finishes before it returns.
 */
package app.login

import app.auth.session.AuthAction
import app.testing.usePassThroughKeyCipher
import app.auth.session.LoginStatusService
import app.auth.session.UserSessionStore
import com.veldavan.dal.network.services.loginSignup.models.LoginBody
import com.veldavan.dal.network.services.loginSignup.models.LoginGrantType
import com.veldavan.dal.network.services.user.LoginStatus
import com.veldavan.dal.network.services.user.User
import com.veldavan.veldavan.MainApplication
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import java.util.Collections

/**
 * The login screen's presenter against the started app, whose consumer API is a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LoginPresenterTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val server = MockWebServer()
    /**
     * Synchronized because the server's dispatcher thread adds to it while the test thread reads
     * it.
     */
    private val loginRequests: MutableList<RecordedRequest> = Collections.synchronizedList(mutableListOf())
    /**
     * Volatile because the dispatcher thread reads it. It is a 500 until a test sets a response.
     */
    @Volatile private var loginResponse = MockResponse().setResponseCode(500)

    /** What the login screen is told. */
    private val shown = mutableListOf<String>()
    private val screen = object : LoginHandler {
        override fun showMessage(message: String?) { shown += "message: $message" }
        // Loading changes are not recorded.
        override fun setLoading(shouldLoad: Boolean) {}
        // Null messages are dropped. An error is recorded with its text and with whether it was
        // flagged as the client's.
        override fun handleError(message: String?, isClient: Boolean) { if (message != null) shown += "error: $message (client $isClient)" }
        override fun hideProgress() { shown += "done" }
    }

    @Before
    fun startTheAppAgainstALocalServer() {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/v2/auth/login") loginResponse.also { loginRequests += request }
                else MockResponse().setResponseCode(404)
        })
        server.start()
        // Set before the application's onCreate below, which runs with this base URL in place.
        System.setProperty("consumerAPI", server.url("/").toString())
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        // Runs the application's onCreate after the property and the fingerprint are set.
        app.onCreate()
        usePassThroughKeyCipher()
        // the presenter's io work and main-thread delivery run in the test's thread
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        // Koin is stopped and Sentry closed before the Rx hooks and the property are reset.
        stopKoin().also { io.sentry.Sentry.close() }
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        System.clearProperty("consumerAPI")
        server.shutdown()
    }

    /**
     * Each call uses a new presenter on the same screen handler, with the User grant type and a
     * fixed password.
     */
    private fun login(email: String) = LoginPresenter(screen).handleLogin(LoginBody(LoginGrantType.User, email, "secret"))

    @Test
    fun anEmptyOrMalformedEmailIsRefusedBeforeAnyRequest() {
        login("")
        login("ann@")
        // Both inputs fail the same client-side check, giving one error each, in order.
        assertEquals(List(2) { "error: Please enter a valid email address. (client true)" }, shown)
        assertTrue(loginRequests.isEmpty())
    }

    @Test
    fun aRefusedLoginShowsTheServersMessageAndLeavesTheUserLoggedOut() {
        // A 401 whose JSON body holds an error; the body's text must reach the screen as a server
        // error.
        loginResponse = MockResponse().setResponseCode(401).setBody("""{"error":"Your account is locked."}""")
        login("ann@example.com")
        assertEquals(listOf("error: Your account is locked. (client false)"), shown)
        assertEquals(1, loginRequests.size)
        assertFalse(KoinContextHandler.get().get<LoginStatusService>().isLoggedIn())
    }

    @Test
    fun aGoodLoginStoresTheSessionAndLogsTheUserIn() {
        loginResponse = MockResponse().setBody(
            """{"token":{"refresh":"r1","access":"a1"},"user":{"email":"ann@example.com","user_id":"u1"}}"""
        )
        val koin = KoinContextHandler.get()
        // Subscribed before the login, so the event it emits is caught.
        val events = koin.get<LoginStatusService>().loginEvents().test()

        login("ann@example.com")

        val sent = JSONObject(loginRequests.single().body.readUtf8())
        // The body carries grant type, email and password, and the grant type is sent as "user".
        assertEquals("user ann@example.com secret", listOf("grant_type", "email", "password").joinToString(" ") { sent.getString(it) })
        assertEquals(listOf("done"), shown)
        assertEquals(LoginStatus(true, User("u1", "ann@example.com")), koin.get<LoginStatusService>().currentStatus())
        val session = koin.get<UserSessionStore>()
        // The tokens and the user id from the response body end up in the session store.
        assertEquals(listOf("r1", "a1", "u1"), listOf(session.refreshToken, session.accessToken, session.userId))
        assertEquals(AuthAction.Login, events.values().single().first)
    }
}
