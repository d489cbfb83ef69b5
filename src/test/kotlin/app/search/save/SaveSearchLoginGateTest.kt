/*
 * Runs the started MainApplication under Robolectric with its consumer and GraphQL base URLs both
 * pointed at one MockWebServer, and clicks the save-search button of a SavedSearchNotifier built
 * over a SearchFilterViewModel. The dispatcher answers reverse geocoding with a city and a
 * neighbourhood, returns one saved search named for the same place on GET, and echoes any other
 * saved-search request back with a new id, recording each call. The URL properties and trampoline
 * schedulers are set before app.onCreate so the app picks them up and the click's Rx chain
 * finishes before the assertions; stop undoes all of it. Tests compare the loading states, the
 * activity started and the body posted.
 */
package app.search.save

import android.app.Activity
import app.testing.usePassThroughKeyCipher
import app.auth.session.UserSessionStore
import app.filter.cache.FilterRepository
import app.filter.ui2.SearchFilterViewModel
import app.filter.ui2.SearchFilterViewModel.SavedSearchLoadingState.LOADING
import app.filter.ui2.SearchFilterViewModel.SavedSearchLoadingState.SUCCESS
import app.filter.ui2.SearchFilterViewModel.SavedSearchLoadingState.WAITING
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.veldavan.veldavan.MainApplication
import com.veldavan.veldavan.login.LoginActivity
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.util.Collections

/**
 * The save-search button's rules (issue 9): the notifier the map's save-search presenter builds, on the
 * filters view model, against the started app whose consumer and graph APIs are a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SaveSearchLoginGateTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val server = MockWebServer()
    /** Requests to the user's saved searches, as "METHOD path body". */
    private val searchRequests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * This name is both the neighbourhood in the geocode reply (with ", USA" appended) and the
     * user's existing search, so a new search for the area collides with it.
     */
    private val place = "Mission District, San Francisco, CA"

    @Before
    fun start() {
        // The dispatcher runs on the server's threads, so recordings go into the synchronized
        // searchRequests list.
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // readUtf8 consumes the request body, so it is read once and reused for matching
                // and recording.
                val body = request.body.readUtf8()
                val path = request.path ?: ""
                return when {
                    // All GraphQL operations share the /graphql path, so the operation is told
                    // apart by its name in the body; the neighbourhood is listed after the city.
                    path == "/graphql" && body.contains("ReverseGeocode") -> MockResponse().setBody(
                        """{"data":{"geocode":{"results":[
                            {"formattedAddress":"San Francisco, CA, USA","types":["locality"]},
                            {"formattedAddress":"$place, USA","types":["neighborhood"]}]}}}""")
                    // Every call under /v2/users/ is recorded, so an empty searchRequests means no
                    // saved-search call at all, not even a GET.
                    path.startsWith("/v2/users/") -> {
                        searchRequests += "${request.method} $path $body"
                        // GET lists one search already named for the place; any other method is
                        // answered with search_id 2 and the sent body as the search.
                        if (request.method == "GET") MockResponse().setBody(
                            """[{"search_id":1,"search":{"name":"$place","send_email":true}}]""")
                        else MockResponse().setBody("""{"search_id":2,"search":${body}}""")
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        })
        // The server must be running before url() is read, so its port appears in the base URLs.
        server.start()
        System.setProperty("consumerAPI", server.url("/").toString())
        System.setProperty("graphQLAPI", server.url("/").toString())
        // Trampoline runs io and main-thread work on the calling thread, so a click's whole chain
        // completes inside the call.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        // Run after the properties and scheduler handlers are in place so the app's setup sees
        // them.
        app.onCreate()
        usePassThroughKeyCipher()
    }

    @After
    fun stop() {
        // stopKoin clears the Koin context so the next test's onCreate can start it again.
        stopKoin().also { io.sentry.Sentry.close() }
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        System.clearProperty("consumerAPI")
        System.clearProperty("graphQLAPI")
        server.shutdown()
    }

    /**
     * A property initializer runs when the test instance is constructed, before start(), so the
     * activity exists before the app is set up again.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The filters view model over a map region, with the app's default filters and a notifier joined as the presenter joins them. */
    private fun saveButton(viewModel: SearchFilterViewModel): SavedSearchNotifier {
        // A copy of the default filter set is pushed in, so the notifier has a current filter set
        // to save.
        viewModel._currentFilterSet.onNext(KoinContextHandler.get().get<FilterRepository>().loadDefaultFilters().copy())
        // under a square mile: the search is named for the neighbourhood, not the city
        val bounds = LatLngBounds(LatLng(37.75, -122.42), LatLng(37.76, -122.41))
        // The four corners match bounds: near-left is the south-west point, far-right the
        // north-east.
        viewModel.currentRegionSupplier = {
            VisibleRegion(bounds.southwest, LatLng(37.75, -122.41), LatLng(37.76, -122.42), bounds.northeast, bounds)
        }
        // The launch callback forwards to the activity, so Robolectric's shadow records the
        // started intent and request code.
        return SavedSearchNotifier(activity, viewModel) { intent, code -> activity.startActivityForResult(intent, code) }
    }

    @Test
    fun loggedOutSavingAsksForLoginAndSendsNothing() {
        // A fresh view model with no user saved in the session store.
        val viewModel = SearchFilterViewModel()
        val states = viewModel.loadingState.test()

        saveButton(viewModel).saveSearchClicked(android.view.View(activity))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, started.intent.component?.className)
        assertEquals(SavedSearchNotifier.SAVE_SEARCH_LOGIN, started.requestCode)
        // Only the initial WAITING state is seen: the click goes to login instead of loading.
        assertEquals(listOf(WAITING), states.values())
        assertTrue(searchRequests.isEmpty())
    }

    @Test
    fun loggedInSavingPostsTheSearchNamedForItsPlace() {
        // The last argument is the user id that appears in the saved-search path.
        KoinContextHandler.get().get<UserSessionStore>().saveUserDetails("r1", "a1", "ann@example.com", "u1")
        val viewModel = SearchFilterViewModel()
        val states = viewModel.loadingState.test()

        saveButton(viewModel).saveSearchClicked(android.view.View(activity))

        // The click moves the state from WAITING through LOADING to SUCCESS with no login screen.
        assertEquals(listOf(WAITING, LOADING, SUCCESS), states.values())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // single fails if the notifier posted more than once; the GET of existing searches is also
        // recorded but filtered out here.
        val post = searchRequests.single { it.startsWith("POST") }
        assertTrue(post, post.startsWith("POST /v2/users/u1/searches "))
        // named for the place the map shows, numbered past the user's search of the same name
        val sent = JSONObject(post.substringAfter("/searches "))
        // The existing search already uses the plain name, so the new one becomes "Mission
        // District, San Francisco, CA (2)".
        assertEquals("$place (2)", sent.getString("name"))
        // The south-west latitude of the map bounds, 37.75, is sent as sw_lat.
        assertEquals(37.75, sent.getDouble("sw_lat"), 1e-9)
        // A toast confirms the save and names the place.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("new homes in $place that"))
    }
}
