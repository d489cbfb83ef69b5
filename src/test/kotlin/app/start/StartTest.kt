package app.start

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import app.alerts.AlertsFragment2
import app.databinding2.ViewBottomTabBinding
import app.homeowner.HomeOwnerFragment
import app.map.MapSearchNavigationFragment
import app.map.SearchMapFragment
import com.veldavan.veldavan.MainActivity
import com.veldavan.veldavan.MainApplication
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.animatedNumberView.AnimatedNumberViewTestActivity
import com.veldavan.veldavan.common.views.tabs.TabBarTestActivity
import com.veldavan.veldavan.debug.DebugActivity
import com.veldavan.veldavan.debug.HighlightedSelectorBarTestActivity
import com.veldavan.veldavan.debug.compositeGraph.CompositeChartTestActivity
import com.veldavan.veldavan.debug.diffAdapter.DiffAdapterTestActivity
import com.veldavan.veldavan.debug.pieChart.PieChartTestActivity
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import app.testing.logInAsAnnFrom
import app.testing.shows
import app.testing.steps
import start.Host
import java.lang.ref.WeakReference

/** The app opened as `tools/start` opens it: from the launcher, a deep link or a notification's extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * A new Host per test instance.
     */
    private val host = Host()

    @After
    fun stop() {
        host.stop()
        // Night mode is a process-wide default, so it is reset to keep a dark-mode test from
        // colouring the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /**
     * single fails unless exactly one fragment in the container is visible, the selected tab.
     */
    private fun shownTab() = (host.activity as MainActivity).supportFragmentManager.fragments
            .single { it.id == R.id.fragment_container && !it.isHidden }

    @Test
    fun theLauncherShowsTheFiveTabsAndTheSearchMapFirst() {
        // The screen text quotes each label, so a tab name is looked for with its quotes.
        val screen = host.start().screen()
        listOf("Search", "Saved", "Alerts", "My Home", "Settings").forEach { assertTrue(it, "\"$it\"" in screen) }
        // The search map is a child of the tab's own fragment.
        assertTrue(shownTab().childFragmentManager.fragments.any { it is SearchMapFragment })
        assertTrue(shownTab() is MapSearchNavigationFragment)
    }

    @Test
    fun openingAndLeavingTheAppReachTheBeaconAsAppOpenAndAppClose() {
        // Only app-open and app-close events are kept, and sets are compared, so a duplicate sent
        // by another test's application is ignored.
        fun sent() = host.server.beaconEvents.map { it["event_name"] }.filter { it == "AppOpen" || it == "AppClose" }

        // (each earlier test's MainApplication still observes the process lifecycle, a singleton here: it may send one too)
        host.start()
        assertEquals(setOf("AppOpen"), sent().toSet())

        // Dismiss the dialog, leave the app with back, then wait so the close event reaches the
        // beacon.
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
        // The data set's second home; its slug forms the link and its id is what the opened page
        // must carry.
        val home = host.server.data.homes[1]
        host.start(Host.intent("https://www.veldavan.com/property-details/${home["slug"]}"))
        val details = host.activity as PropertyDetailsActivity
        // getLongExtra's default of 0 never equals a real id, so a missing extra fails.
        assertEquals((home["id"] as Number).toLong(), details.intent.getLongExtra("addressId", 0))
    }

    @Test
    fun theSignUpLinkOpensCreateAnAccountAndTheNewUserShowsInSettings() {
        host.start(Host.intent("veldavan://signup"))
        assertTrue(host.screen(), host.shows("Create an Account"))
        // The form is filled field by field; the terms box is tapped through its container before
        // the button.
        host.steps("tap:OK", "tap:@id/firstName", "type:Cal", "tap:@id/lastName", "type:Reyes", "tap:@id/email", "type:cal@example.com",
            "tap:@id/password", "type:fern-gate-9", "tap:@id/termsOfUseCheckboxContainer", "tap:@id/loginButton", "wait")
        // the form finished: the user opens the app from its icon
        host.steps("launch", "wait", "tap:OK", "tap:Settings")
        // The name typed in the form is shown in Settings after relaunching.
        assertTrue(host.screen(), host.shows("Cal Reyes"))
    }

    @Test
    fun aNotificationsTypeSelectsAlerts() {
        // An intent carrying a notification's type selects the Alerts tab.
        host.start(Host.intent("type=property_update"))
        assertTrue(shownTab() is AlertsFragment2)
    }

    /** Logs in from the Settings tab (scrolled to its top), turns its e-mail toggle when asked, and signs out. */
    private fun inSettingsAs(email: String, password: String, turnTheToggle: Boolean = false): Boolean {
        // The first swipe scrolls the Settings list to its top so Log In is on screen; wait:2
        // allows for the login's requests.
        host.steps("swipe:180,200,180,600", "wait", "tap:Log In", "wait", "tap:OK", "tap:@id/email", "type:$email",
            "tap:@id/password", "type:$password", "tap:@id/loginButton", "wait:2")
        if (turnTheToggle) host.steps("tap:@id/itemToggle", "wait")
        // The screen text marks a toggle that is on with "checked"; it is read before signing out.
        val on = host.screen().contains("@id/itemToggle checked")
        // Scrolling back down brings the Sign Out row on screen.
        host.steps("swipe:180,600,180,200", "wait", "tap:Sign Out")
        // The row opens a dialog whose confirm button also reads "Sign Out", so it is found in the
        // last window and the Button among the matches is tapped.
        val buttons = ArrayList<View>().also { host.windows().last().findViewsWithText(it, "Sign Out", View.FIND_VIEWS_WITH_TEXT) }
        host.tap(buttons.last { it is Button })
        // Lets the sign-out finish before the next login begins.
        host.settle()
        return on
    }

    @Test
    fun theDebugScreensTokenButtonNeedsALoginAndReachesTheRegenAndEachTestScreenButtonOpensItsScreen() {
        host.start()
        host.steps("tap:OK")
        host.activity.startActivity(Intent(host.activity, DebugActivity::class.java))
        host.steps("wait", "tap:Short-lived access token")
        // Without a login the token button only shows this toast.
        assertEquals("Must be logged in.", ShadowToast.getTextOfLatestToast())
        // Each button opens its screen, checked by activity type, then back returns to the debug
        // screen.
        mapOf("Animated number view" to AnimatedNumberViewTestActivity::class, "Composite graph" to CompositeChartTestActivity::class,
            "Diff adapter" to DiffAdapterTestActivity::class, "Highlighted selector bar" to HighlightedSelectorBarTestActivity::class,
            "Pie chart" to PieChartTestActivity::class, "Property details" to PropertyDetailsActivity::class, "Tab bar" to TabBarTestActivity::class,
        ).forEach { (button, screen) ->
            host.steps("tap:$button", "wait")
            assertTrue(host.screen(), screen.isInstance(host.activity))
            host.steps("back")
        }
        // Leaves the debug screen so the login can start from the Alerts tab.
        host.steps("back")
        host.logInAsAnnFrom("Alerts")
        host.activity.startActivity(Intent(host.activity, DebugActivity::class.java))
        host.steps("wait")
        // Counted before the tap so only the toasts that follow are checked.
        val toasts = ShadowToast.shownToastCount()
        // wait:11 outlasts the 10 s token, so the expiry toast has appeared.
        host.steps("tap:Short-lived access token", "wait:11")
        assertTrue(host.server.log.toString(), "POST /v2/auth/u-ann/regen 200" in host.server.log)
        // the answer's access token expires in the 10 s asked for; no refresh token was asked for
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("Access token expired", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDebugScreensTestPropertyOpensItsPageAndWithTestPropertiesOnTheSearchBarChoosesItsMarkerWhosePreviewShowsIt() {
        host.start()
        host.steps("tap:OK")
        host.activity.startActivity(Intent(host.activity, DebugActivity::class.java))
        host.steps("wait", "tap:Property details", "wait")
        // The debug screen's property button opens the test property's page.
        assertTrue(host.screen(), host.shows("1 Test Property Ln"))
        // the camera goes to the chosen home: its marker stands in the map's middle
        host.steps("back", "tap:Use test properties", "back", "tap:@id/searchEditText", "type:Test", "wait",
            "tap:1 Test Property Ln, Key West, FL 33040", "wait", "swipe:180,318,180,318", "wait")
        // Tapping the map's middle, where the chosen home's marker stands, opens its preview.
        assertTrue(host.screen(), host.shows("Key West, FL 33040"))
    }

    @Test
    fun theEmailToggleShowsTheLoggedInUsersChoice() {
        host.start()
        host.steps("tap:OK", "tap:Settings")
        // Ben's toggle is turned and reads off; Ann then reads on and Ben off again, so each login
        // shows that user's own saved choice rather than the last one seen.
        assertTrue(inSettingsAs("ben@example.com", "old-mill-7", turnTheToggle = true).not())
        assertTrue(inSettingsAs("ann@example.com", "larkspur-42"))
        assertTrue(inSettingsAs("ben@example.com", "old-mill-7").not())
    }

    /** Turns Dark Mode on in the Settings tab. */
    private fun toDarkMode() {
        // earlier tests' activities, never destroyed, are still AppCompat's active delegates: the night mode would recreate them too
        val ours = (host.activity as AppCompatActivity).delegate
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null)
            as MutableCollection<WeakReference<AppCompatDelegate>>).removeAll { it.get() !== ours }
        // The wait lets the activity recreate in dark mode; OK dismisses the dialog shown after.
        host.steps("tap:Dark Mode", "wait", "tap:OK")
    }

    @Test
    fun afterDarkModeTheBarMarksSettingsAndSearchOpensTheMap() {
        host.start()
        host.steps("tap:OK", "tap:Settings")
        toDarkMode()
        // Read from the tab's binding after recreation, the Settings tab is still the selected
        // one.
        assertTrue(host.screen(), DataBindingUtil.findBinding<ViewBottomTabBinding>(host.find("Settings"))!!.mViewModel.isSelected())
        host.steps("tap:Search")
        assertTrue(host.screen(), shownTab() is MapSearchNavigationFragment)
    }

    /** WCAG's contrast of the text [target] finds over the colour drawn at its corner (its hint's while it is empty). */
    private fun contrast(target: String): Double {
        // host.find resolves the target by text or by an @id reference.
        val text = host.find(target) as TextView
        val at = IntArray(2).also { text.getLocationOnScreen(it) }
        // One pixel in from the view's top-left corner is taken as its background; native graphics
        // mode renders real pixels.
        val back = host.picture().getPixel(at[0] + 1, at[1] + 1)
        // An empty field draws its hint, so the hint colour is measured instead.
        val fore = if (text.text.isEmpty()) text.currentHintTextColor else text.currentTextColor
        val a = Color.alpha(fore) / 255f
        // Blends the text colour over the background by its alpha; at alpha 1 the text colour
        // passes unchanged.
        fun mix(f: Int, b: Int) = (f * a + b * (1 - a)).toInt()
        val shown = Color.rgb(mix(Color.red(fore), Color.red(back)), mix(Color.green(fore), Color.green(back)), mix(Color.blue(fore), Color.blue(back)))
        // Sorted so l2 is the lighter luminance.
        val (l1, l2) = listOf(Color.luminance(shown), Color.luminance(back)).sorted()
        // White on black gives (1 + 0.05) / (0 + 0.05) = 21; identical colours give 1.
        return (l2 + 0.05) / (l1 + 0.05)
    }

    @Test
    fun inDarkModeTheMapMessageTheSearchBarTheListTheFiltersTheHeatMapsAndTheLoginReadOnTheirBackground() {
        host.start()
        host.steps("tap:OK", "tap:Settings")
        toDarkMode()
        host.steps("tap:Search")
        val seen = mutableMapOf("Zoom in to see homes" to contrast("Zoom in to see homes"))
        host.steps("tap:@id/searchEditText")
        // With the field focused and still empty, the hint is measured.
        seen["hint"] = contrast("@id/searchEditText")
        host.steps("type:Fernvale", "wait")
        // Once text is typed the same field measures the typed text.
        seen["Fernvale"] = contrast("@id/searchEditText")
        seen["Fernvale, CA, USA"] = contrast("Fernvale, CA, USA")
        host.steps("tap:Fernvale, CA, USA", "wait", "tap:@id/tabListView", "wait")
        seen["Sort: List Price"] = contrast("Sort: List Price")
        host.steps("back", "tap:@id/tabFilters", "wait")
        seen["Listing Status"] = contrast("Listing Status")
        host.steps("back", "tap:@id/tabHeatMaps", "wait")
        seen["Heat maps"] = contrast("@id/allHeatmapsHeader")
        host.steps("tap:Alerts", "tap:@id/btnLoginPrompt", "wait", "tap:OK")
        seen["Welcome Back"] = contrast("Welcome Back")
        // Every measured text must reach a ratio of at least 3; the map in the message shows which
        // fell short.
        assertTrue(seen.toString(), seen.values.all { it >= 3 })
    }

    @Test
    fun settingsEditShowsTheUsersNameAndANewFirstNameSavedIsListedInSettings() {
        host.start()
        host.steps("tap:OK")
        host.logInAsAnnFrom("Alerts")
        host.steps("tap:Settings", "tap:Edit", "wait")
        // The edit screen opens with Ann's first name and her city.
        assertTrue(host.screen(), host.shows("Ann") && host.shows("Fernvale"))

        // typed with the soft keyboard up, as on a device
        host.steps("tap:@id/firstNameEditText", "key:MOVE_END", "key:DEL", "key:DEL", "key:DEL", "type:Annie", "tap:Save", "wait")
        // Settings lists the saved first name with the unchanged last name.
        assertTrue(host.screen(), host.shows("Annie Arden"))
    }
}
