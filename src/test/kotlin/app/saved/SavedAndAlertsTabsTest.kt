package app.saved

import androidx.databinding.DataBindingUtil
import app.databinding2.ViewBottomTabBinding
import com.veldavan.veldavan.MainApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.testing.logInAsAnnFrom
import app.testing.shows
import app.testing.steps
import app.testing.top
import start.Host

/**
 * The Saved and Alerts tabs as a user opens them through MainActivity against the stand-in back end, for ann, who
 * saved 128 Fern Ct (on the market) on the server before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedAndAlertsTabsTest {

    /**
     * The saved home exists on the server before the app starts, so the Saved tab has something to
     * load on first login.
     */
    private val host = Host().apply {
        server.users.bookmark("u-ann", 5003, emptyMap())
    }

    @After
    fun stop() = host.stop()

    private fun steps(vararg steps: String) = host.steps(*steps)

    private fun shows(text: String) = host.shows(text)

    /** The unread count the bottom bar's Alerts tab shows ("" when it shows none). */
    private fun alertsBadge() = DataBindingUtil.findBinding<ViewBottomTabBinding>(host.find("Alerts"))!!.valueText
        .let { if (it.isShown) it.text.toString() else "" }

    private fun logInFromThePromptOf(tab: String) {
        host.start()
        // Dismisses the dialog shown at start so the tab's login prompt can be reached.
        steps("tap:OK")
        host.logInAsAnnFrom(tab)
    }

    @Test
    fun loggingInFromTheAlertsPromptShowsTheInboxAndAPushOfAWatchedHomeItsItem() {
        logInFromThePromptOf("Alerts")
        assertTrue(host.screen(), shows("128 Fern Ct is active"))

        // the server has news of a home ann saved (on another device): its push comes while she searches
        steps("tap:Search")
        // Read before the push, so the check below proves the push changed the badge and not an
        // earlier load.
        val before = alertsBadge()
        // The bookmark is added on the server first, as if saved on another device, before its
        // push arrives.
        host.server.users.bookmark("u-ann", 5001, emptyMap())
        steps("push:type=property_update,title=100 Larkspur Ln is active,body=Listed at $431000", "wait")
        assertNotEquals(host.screen(), before, alertsBadge())
        assertTrue(host.screen(), alertsBadge().isNotEmpty())
        steps("tap:Alerts", "wait")
        assertTrue(host.screen(), shows("100 Larkspur Ln is active"))
        // Compares vertical positions: a smaller top is higher on the screen.
        assertTrue(host.screen(), host.top("100 Larkspur Ln is active") < host.top("Listed at \$431,000")) // the title above the body
        steps("tap:Saved Searches")
        assertTrue(host.screen(), shows("You have no alerts for your saved searches yet."))
    }

    @Test
    fun savedShowsTheSavedHomesAndSearches() {
        // The search is saved on the server before login, so the Saved Searches list loads it.
        host.server.users.saveSearch("u-ann", mapOf("name" to "Near the mill", "sw_lat" to 38.49, "sw_lng" to -122.91, "ne_lat" to 38.51, "ne_lng" to -122.89))
        logInFromThePromptOf("Alerts")
        steps("tap:Saved", "wait")
        assertTrue(host.screen(), shows("128 Fern Ct"))
        host.picture() // drawn as on the screen, its tab bar's scroll settles
        steps("tap:Saved Searches", "wait")
        assertTrue(host.screen(), shows("Near the mill"))
    }

    @Test
    fun removingASavedHomeTakesItOffTheListAndTheServer() {
        logInFromThePromptOf("Alerts")
        steps("tap:Saved", "wait", "tap:Save or remove saved home", "wait:2")
        assertTrue(host.screen(), shows("You have no saved homes yet. Save homes to follow their price and status."))
        // The bookmark is gone from the server as well as from the list.
        assertEquals(emptyList<Any>(), host.server.users.bookmarks("u-ann").body)
    }
}
