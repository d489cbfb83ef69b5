package app.place.coverage

import android.content.SharedPreferences
import app.testing.usePassThroughKeyCipher
import com.veldavan.dal.network.services.heatmap.models.MlsCoverageArea
import com.veldavan.protobuf.Tile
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
 * The MLS-coverage prompt's rules against the started app, whose consumer and property-graph APIs are a local server:
 * a chosen place without full coverage asks for the prompt until it has been shown once, and the prompt's
 * "notify me" form saves a valid email for the uncovered counties or the chosen place.
 * (MlsPromptPresenter's own view, NoMlsCoverageView, needs the data-binding mapper of slice C3 to inflate.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class NoMlsViewModelTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val server = MockWebServer()
    /**
     * Synchronized because the server thread appends while the test reads.
     */
    private val notifyRequests: MutableList<JSONObject> = Collections.synchronizedList(mutableListOf())
    /** The MLS coverage of each place the graph knows: 10 none, 20 partial, 30 full. */
    private val placeCoverage = mapOf("place-full" to 30, "place-partial" to 20, "place-none" to 10)
    /**
     * Set only after app.onCreate(), from the graph the app started.
     */
    private lateinit var coverage: PlaceCoverageManager

    @Before
    fun start() {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is read once, before branching, because the GraphQL branch needs it.
                val body = request.body.readUtf8()
                // The GraphQL answer is picked by which place id appears quoted in the body.
                // first() throws if none does.
                return when (request.path) {
                    "/v2/mlsnotify" -> MockResponse().also { notifyRequests += JSONObject(body) }
                    "/graphql" -> placeCoverage.entries.first { body.contains("\"${it.key}\"") }.let { (id, mls) ->
                        MockResponse().setBody("""{"data":{"placeLookup":{"place":{"placeId":"$id","mlscoverage":$mls,
                            "location":{"latitude":37.7,"longitude":-122.4}}}}}""")
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        })
        server.start()
        System.setProperty("consumerAPI", server.url("/").toString())
        System.setProperty("graphQLAPI", server.url("/").toString())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        app.onCreate()
        usePassThroughKeyCipher()
        // The manager is taken from the app's Koin graph, so it is the same instance the app's
        // code uses.
        coverage = KoinContextHandler.get().get()
    }

    @After
    fun stop() {
        stopKoin().also { io.sentry.Sentry.close() }
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        System.clearProperty("consumerAPI")
        System.clearProperty("graphQLAPI")
        server.shutdown()
    }

    @Test
    fun aPlaceWithoutFullCoverageAsksForThePromptUntilItHasBeenShown() {
        // The subscription is made before any selection so every prompt request is recorded.
        val prompts = coverage.showCoveragePrompt.test()
        // Full coverage (30) asks for nothing. Partial (20) and none (10) each emit their place
        // id.
        listOf("place-full", "place-partial", "place-none").forEach { coverage.selectPlace(it) }
        assertEquals(listOf("place-partial", "place-none"), prompts.values())

        // MlsPromptPresenter records the prompt as shown when it shows it
        KoinContextHandler.get().get<SharedPreferences>().edit().putBoolean("mlsPromptShown", true).commit()
        // The place has no coverage, but the shown flag now stops a third request.
        coverage.selectPlace("place-none")
        assertEquals(2, prompts.values().size)
    }

    /** The prompt's form as MlsPromptPresenter builds it for the county of the search, if any. */
    private fun form(county: String?) = NoMlsViewModel(county, coverage.countyIds, {}, {}, {}, {})

    @Test
    fun notifyMeSavesAValidEmailForTheUncoveredCountiesOrTheChosenCounty() {
        // the map's coverage tiles name the counties in view
        CoverageListConsumer(coverage).accept(arrayOf(listOf("06081" to 10, "06085" to 20, "06081" to 10).map { (county, type) ->
            MlsCoverageArea(4096, Tile.GeomType.POLYGON, emptyList()).apply { updateCountyId(county); updateCoverageType(type) }
        }))

        // With no county, the form falls back to the counties read from the coverage tiles above.
        val anywhere = form(null)
        // "ann@" has no domain, so it gets an error, stays unsubmitted and sends nothing.
        anywhere.submitEmail("ann@")
        assertTrue(anywhere.emailError)
        assertFalse(anywhere.submitted)
        assertTrue(notifyRequests.isEmpty())

        anywhere.submitEmail("ann@example.com")
        assertTrue(anywhere.submitted && !anywhere.emailError)
        assertEquals("ann@example.com", notifyRequests.single().getString("email"))
        // The county id that came twice from the tiles is sent once, in the order first seen.
        assertEquals("""["06081","06085"]""", notifyRequests.single().getJSONArray("fips").toString())

        // A chosen county is sent in place_ids.
        form("06075").submitEmail("ann@example.com")
        assertEquals("""["06075"]""", notifyRequests.last().getJSONArray("place_ids").toString())
    }
}
