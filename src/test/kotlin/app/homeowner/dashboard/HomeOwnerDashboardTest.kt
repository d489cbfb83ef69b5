/*
 * Runs the home owner dashboard inside the home overview fragment of a bare FragmentActivity,
 * against a local server whose answers respond builds from two flags. claimed and verified shape
 * the homeowner records the server returns, and each test flips them in step with what it does to
 * the app. idle drains the main looper so requests and their callbacks finish. Tests reach the
 * cards through the view model's subject of card view models, not through views, and a logIn meant
 * to hold at start comes before openDashboard.
 */
package app.homeowner.dashboard

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.address.picker.AddressFragment
import app.auth.session.UserSessionStore
import app.di.HomeDataService
import app.home.overview.HomeOverviewFragment
import app.homeowner.FragmentTransitions
import app.homeowner.edit.HomeOwnerEditDetailsFragment
import app.homeowner.equity.card.EquityCardViewModel
import app.testing.AppAgainstLocalServer
import app.testing.MortgageServer
import app.ui.homeowner.summary.HomeOwnerSummaryViewModel
import com.veldavan.veldavan.R
import com.veldavan.veldavan.login.LoginActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Claiming a home (job 29) and the dashboard's lock on homes not yet verified (jobs 30, 32, 33): the dashboard
 * fragment under the home overview, in an activity that is only created (their views need data-binding layouts),
 * on the started app against a local server.
 */
class HomeOwnerDashboardTest : AppAgainstLocalServer() {

    /** The user's claimed homes on the server: none until home 42 is claimed. */
    private var claimed = false
    /**
     * Sent as the record's verified field. Flipping it changes only later responses, not records
     * already fetched.
     */
    private var verified = false
    /**
     * A getter, so every response uses the flags' current values.
     */
    private val homeData get() = """{"address_id":42,"slug":"1-main-st-oakland-ca","id":"h1","verified":$verified}"""

    /**
     * Keys on method and path, and returns null for requests the test does not model, including
     * GraphQL bodies that are not a property lookup. The POST returns the record and marks the
     * home claimed, so later list fetches include it.
     */
    override fun respond(request: Sent): String? = when ("${request.method} ${request.path}") {
        "GET /v2/users/u1/homeowner" -> if (claimed) "[$homeData]" else "[]"
        "POST /v2/users/u1/homeowner" -> homeData.also { claimed = true }
        "GET /v2/users/u1/homeowner/h1" -> homeData
        "GET /v2/mortgage/renvirex" -> MortgageServer.TERMS
        "POST /graphql" -> if (!request.body.contains("propertyLookup")) null else propertyLookup(
            """{"address":{"hcAddressId":42,"slug":"1-main-st-oakland-ca","fullAddress":"1 Main St, Oakland, CA"},
               "avm":{"priceMean":500000}}"""
        )
        else -> null
    }

    /**
     * Lazy, so the activity is built on first use inside openDashboard. It is only created, never
     * started or resumed.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).create().get() }
    /**
     * The overview and the dashboard's argument both use address id 42, the id the server's
     * records carry.
     */
    private val overview = HomeOverviewFragment.newInstance(42)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun logIn() {
        // Stores refresh token, access token, email and user id. The id u1 must match the user in
        // the server's paths.
        koin.get<UserSessionStore>().saveUserDetails("r1", "a1", "ann@example.com", "u1")
        idle()
    }

    /** Home 42's dashboard as the overview adds it, and its view model. */
    private fun openDashboard(): HomeOwnerViewModel {
        // Idles first, so login work has finished before the fragments attach.
        idle()
        // commitNow attaches the overview at once, so its child fragment manager can take the
        // dashboard right away.
        activity.supportFragmentManager.beginTransaction().add(overview, "overview").commitNow()
        val dashboard = HomeOwnerDashboardFragment().apply { arguments = Bundle().apply { putLong("addressId", 42) } }
        FragmentTransitions.showFragment(overview.childFragmentManager, dashboard)
        idle()
        // its subscriptions to the view model's taps; the activity can't start it without its view
        dashboard.onStart()
        // Scoped to the dashboard, so this returns the dashboard's own view model instance.
        return ViewModelProvider(dashboard).get(HomeOwnerViewModel::class.java)
    }

    /**
     * Exactly one summary card must be among the dashboard's card models; single fails otherwise.
     */
    private fun HomeOwnerViewModel.summary() = dashboardViewModelsSubject.value!!.filterIsInstance<HomeOwnerSummaryViewModel>().single()
    /**
     * Runs the equity card's selection callback, as a tap on its lock would.
     */
    private fun HomeOwnerViewModel.tapLock() = dashboardViewModelsSubject.value!!.filterIsInstance<EquityCardViewModel>().single().cardController.selectionCallback()
    /**
     * Only POSTs under the homeowner path count as claims.
     */
    private fun claims() = sent.filter { it.method == "POST" && it.path.contains("/homeowner") }
    /**
     * The fragment the overview currently shows in its home owner container.
     */
    private fun shownInOverview() = overview.childFragmentManager.findFragmentById(R.id.homeOwnerContainer)

    @Test
    fun loggedOutTheLockAsksForLoginAndClaimsNothingUntilTheOwnerLogsIn() {
        val dashboard = openDashboard()
        // With no user, the view model holds no home record yet.
        assertNull(dashboard.homeData)

        dashboard.tapLock()
        // The lock starts the login activity for a result, and its intent must carry loginState 1.
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(1, login.getIntExtra("loginState", 0))
        // A claim asked for while logged out sends nothing.
        dashboard.claimHome(42)
        assertTrue(claims().isEmpty())

        // Logging in alone sends the pending claim. The next checks see exactly one POST for
        // address 42, and the returned record on both the view model and the summary card.
        logIn()

        assertEquals(listOf(42L), claims().map { JSONObject(it.body).getLong("address_id") })
        assertEquals("/v2/users/u1/homeowner", claims().single().path)
        assertEquals("h1", dashboard.homeData?.id)
        assertEquals("h1", dashboard.summary().propertyModel.homeData?.id)
    }

    @Test
    fun anUnverifiedHomesLockLeadsToTheQuestionsAndItsDetailsCanBeEditedOnlyOnceVerified() {
        // The home is claimed but unverified before the dashboard opens.
        claimed = true
        logIn()
        val dashboard = openDashboard()
        assertEquals("h1", dashboard.homeData?.id)

        // Edit details on an unverified home adds no edit fragment.
        dashboard.summary().onEditDetailsClick!!()
        idle()
        assertNull(overview.childFragmentManager.findFragmentByTag("edit_details_fragment"))

        dashboard.tapLock()
        idle()
        // The lock shows the ownership questions inside the overview, with the home's id, and
        // starts no activity.
        val questions = shownInOverview()
        assertTrue(questions is AddressFragment)
        assertEquals("h1", questions!!.requireArguments().getString("homeId"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // The home is marked verified and the service's data is cleared, so the next fetch reads
        // the verified record.
        verified = true
        koin.get<HomeDataService>().clear()
        idle()
        dashboard.tapLock()
        idle()
        // Once verified, the lock tap shows nothing new: the container still holds the same
        // questions fragment.
        assertTrue(shownInOverview() === questions)

        // Now verified, Edit details adds the edit fragment under its tag, carrying the home's id.
        dashboard.summary().onEditDetailsClick!!()
        idle()
        val edit = overview.childFragmentManager.findFragmentByTag("edit_details_fragment")
        assertTrue(edit is HomeOwnerEditDetailsFragment)
        assertEquals("h1", edit!!.requireArguments().getString("homeId"))
    }
}
