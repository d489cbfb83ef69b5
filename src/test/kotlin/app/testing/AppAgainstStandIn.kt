package app.testing

import com.veldavan.veldavan.MainApplication
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import standin.StandInServer

/**
 * Starts the app as a device does, against the stand-in back end (stubs/server): its consumer API, property graph
 * and beacon point at [server], and its token store runs on the stand-in AndroidKeyStore. Rx work runs in the test's thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
abstract class AppAgainstStandIn {

    protected val app = RuntimeEnvironment.getApplication() as MainApplication
    protected val server = StandInServer()
    protected val koin: Koin get() = KoinContextHandler.get()

    @Before
    fun startTheAppAgainstTheStandIn() {
        server.start().pointTheAppHere()
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        app.onCreate()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Unlike AppAgainstLocalServer, timed computation work also runs at once, so no clock is
        // needed.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        // Stopping Koin lets the next test's onCreate start it again.
        stopKoin().also { io.sentry.Sentry.close() }
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }
}
