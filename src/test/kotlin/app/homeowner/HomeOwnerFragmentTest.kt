package app.homeowner

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.session.UserSessionStore
import app.core.main.homeowner.claim.ClaimHomeFragment
import app.di.HomeDataService
import app.homeowner.dashboard2.OwnerPropertiesFragment
import app.propertydetails.PropertyDetailsFragment2
import app.testing.AppAgainstLocalServer
import app.testing.MortgageServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The My Home tab's choice of page as the owner's claimed homes change on the server: the claim page for none,
 * the home's details for one, the list for more. The tab's fragment is in an activity that is only created; its
 * view model and data subscriptions are joined as its view would join them, less the binding layout.
 */
class HomeOwnerFragmentTest : AppAgainstLocalServer() {

    /** The address ids of the user's claimed homes. */
    private var homes = listOf<Long>()

    override fun respond(request: Sent): String? = when ("${request.method} ${request.path}") {
        "GET /v2/users/u1/homeowner" -> homes.joinToString(",", "[", "]") { """{"address_id":$it,"slug":"home-$it","id":"h$it"}""" }
        "GET /v2/mortgage/renvirex" -> MortgageServer.TERMS
        "POST /graphql" -> {
            // The graph is answered only for lookups that carry an address id.
            val id = JSONObject(request.body).getJSONObject("variables").optJSONObject("id")?.optLong("addressId")
            if (id == null) null else propertyLookup("""{"address":{"hcAddressId":$id,"slug":"home-$id"}}""")
        }
        else -> null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun serverHas(vararg ids: Long) {
        homes = ids.toList()
        // The cached homes are cleared, so the next read takes the server's new list.
        koin.get<HomeDataService>().clear()
        // The main looper runs the posted fetches and page changes to completion.
        idle()
    }

    @Test
    fun noHomesShowTheClaimPageOneItsDetailsAndMoreTheList() {
        // The session's user id is u1, the only user the server answers.
        koin.get<UserSessionStore>().saveUserDetails("r1", "a1", "ann@example.com", "u1")
        idle()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val myHome = HomeOwnerFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(myHome, "my home").commitNow()
        // The view model is set here because the fragment gets no view of its own in a
        // created-only activity.
        myHome.viewModel = ViewModelProvider(myHome).get(HomeOwnerViewModel::class.java)
        // A plain View is passed, so onViewCreated joins its subscriptions without the binding
        // layout.
        myHome.onViewCreated(View(activity), null)
        idle()
        val claim = myHome.homeOwnerFragment
        assertTrue(claim is ClaimHomeFragment)

        serverHas(42, 43)
        assertTrue(myHome.homeOwnerFragment is OwnerPropertiesFragment)

        serverHas(43)
        val details = myHome.homeOwnerFragment
        assertTrue(details is PropertyDetailsFragment2)
        // The details page is opened for the one remaining home's id.
        assertEquals(43L, details!!.requireArguments().getLong("addressId"))

        serverHas()
        assertTrue(myHome.homeOwnerFragment is ClaimHomeFragment)
        // each page replaces the one before
        assertEquals(1, myHome.childFragmentManager.fragments.size)
        assertEquals(1, myHome.childFragmentManager.backStackEntryCount)
    }
}
