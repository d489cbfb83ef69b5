package app.start

import app.alerts.AlertsFragment2
import app.homeowner.HomeOwnerFragment
import app.map.MapSearchNavigationFragment
import app.map.SearchMapFragment
import com.veldavan.veldavan.MainActivity
import com.veldavan.veldavan.MainApplication
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Host

/** MainActivity opened as `tools/start` opens it: from the launcher, a deep link or a notification's extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private val host = Host()

    @After
    fun stop() = host.stop()

    private fun shownTab() = (host.activity as MainActivity).supportFragmentManager.fragments
            .single { it.id == R.id.fragment_container && !it.isHidden }

    @Test
    fun theLauncherShowsTheFiveTabsAndTheSearchMapFirst() {
        val screen = host.start().screen()
        listOf("Search", "Saved", "Alerts", "My Home", "Settings").forEach { assertTrue(it, "\"$it\"" in screen) }
        assertTrue(shownTab().childFragmentManager.fragments.any { it is SearchMapFragment })
        assertTrue(shownTab() is MapSearchNavigationFragment)
    }

    @Test
    fun openingAndLeavingTheAppReachTheBeaconAsAppOpenAndAppClose() {
        fun sent() = host.server.beaconEvents.map { it["event_name"] }.filter { it == "AppOpen" || it == "AppClose" }

        // (each earlier test's MainApplication still observes the process lifecycle, a singleton here: it may send one too)
        host.start()
        assertEquals(setOf("AppOpen"), sent().toSet())

        listOf("tap:OK", "back", "wait").forEach(host::step)
        assertEquals(setOf("AppOpen", "AppClose"), sent().toSet())
    }

    @Test
    fun aHomeownerLinkSelectsMyHome() {
        host.start(Host.intent("https://www.veldavan.com/homeowner"))
        assertTrue(shownTab() is HomeOwnerFragment)
    }

    @Test
    fun aPropertyDetailsLinkOpensThatHome() {
        val home = host.server.data.homes[1]
        host.start(Host.intent("https://www.veldavan.com/property-details/${home["slug"]}"))
        val details = host.activity as PropertyDetailsActivity
        assertEquals((home["id"] as Number).toLong(), details.intent.getLongExtra("addressId", 0))
    }

    @Test
    fun aNotificationsTypeSelectsAlerts() {
        host.start(Host.intent("type=property_update"))
        assertTrue(shownTab() is AlertsFragment2)
    }
}
