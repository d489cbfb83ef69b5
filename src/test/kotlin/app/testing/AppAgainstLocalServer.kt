package app.testing

import app.security.store.EncryptedValue
import app.security.store.KeyCipher
import com.veldavan.veldavan.MainApplication
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.Koin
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
 * Starts the app as a device does, with its consumer and property-graph APIs pointed at a local server that
 * answers with [respond]; io and main-thread work run in the test's thread, timed work on [clock].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
abstract class AppAgainstLocalServer {

    /** A request the app sent: method, path and body. */
    data class Sent(val method: String, val path: String, val body: String)

    protected val app = RuntimeEnvironment.getApplication() as MainApplication
    private val server = MockWebServer()
    /**
     * The dispatcher records on the server's threads while the test reads, hence the synchronized
     * list.
     */
    protected val sent: MutableList<Sent> = Collections.synchronizedList(mutableListOf())
    /**
     * Timed computation work runs only when a test advances this clock.
     */
    protected val clock = TestScheduler()
    protected val koin: Koin get() = KoinContextHandler.get()

    /** The server's answer to a request, or null for a 404. */
    protected abstract fun respond(request: Sent): String?

    /** The status of an answer [respond] gives (200 unless a test answers with an error body). */
    protected open fun statusOf(request: Sent): Int = 200

    @Before
    fun startTheAppAgainstALocalServer() {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reading the body consumes it. A missing method or path is recorded as an empty
                // string.
                val recorded = Sent(request.method ?: "", request.path ?: "", request.body.readUtf8())
                sent += recorded
                // A null answer becomes a 404 and never asks statusOf.
                return respond(recorded)?.let { MockResponse().setResponseCode(statusOf(recorded)).setBody(it) } ?: MockResponse().setResponseCode(404)
            }
        })
        server.start()
        // Set before app.onCreate, so the services it starts are built against this server.
        System.setProperty("consumerAPI", server.url("/").toString())
        System.setProperty("graphQLAPI", server.url("/").toString())
        System.setProperty("beaconAPI", server.url("/").toString())
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        app.onCreate()
        // Must follow onCreate, so the override replaces the cipher the app just registered.
        usePassThroughKeyCipher()
        // Trampoline runs work at once on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        // Stopping Koin lets the next test's onCreate start it again.
        stopKoin().also { io.sentry.Sentry.close() }
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        System.clearProperty("consumerAPI")
        System.clearProperty("graphQLAPI")
        System.clearProperty("beaconAPI")
        server.shutdown()
    }

    /** The property graph's answer to a property lookup. */
    protected fun propertyLookup(json: String) = """{"data":{"propertyLookup":$json}}"""
}

/** Robolectric has no AndroidKeyStore provider: the app's secure store gets a cipher that keeps values as they are. */
fun usePassThroughKeyCipher() = loadKoinModules(module(override = true) {
    single<KeyCipher> {
        object : KeyCipher {
            /**
             * The value is kept as it is. The fixed "iv" is ignored by decrypt.
             */
            override fun encrypt(key: String, value: String) = EncryptedValue("iv", value)
            override fun decrypt(key: String, dataString: String, initVectorString: String) = dataString
            override fun delete(key: String) {}
        }
    }
})
