/*
 * Builds SettingsViewModel in the app started against a local server, where respond serves user
 * u1's profile on GET and answers a PATCH of that user with an empty body or with nothing,
 * depending on emailSaveSucceeds. The logged-in state lives in the UserSessionStore from Koin;
 * logIn saves u1 so the view model's profile fetch reaches that GET. The rows and emailToggle
 * extensions read the adapter's current items each time, so a test sees the list rebuild after
 * sign-out without making a new view model. The last test hosts the real SettingsFragment to
 * follow a navigation row to the activity it starts.
 */
package app.settings

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.adapter.ListItem
import app.auth.session.UserSessionStore
import app.login.LoginMode
import app.profile.settings.theme.DarkThemeToggleViewModel
import app.settings.group.SettingsGroupViewModel
import app.settings.header.SettingsHeaderViewModel
import app.settings.info.SettingsInfoViewModel
import app.settings.navigation.SettingsNavigationViewModel
import app.settings.signout.SignOutViewModel
import app.testing.AppAgainstLocalServer
import app.ui.signup.SignUpItem
import app.ui.toggle2.ToggleItem
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Settings tab's rows for a logged-in and a logged-out user, sign-out, the e-mail toggle's save and the acknowledgements row. */
class SettingsViewModelTest : AppAgainstLocalServer() {

    /**
     * Flipped to false mid-test so the second PATCH gets no reply and the save fails.
     */
    private var emailSaveSucceeds = true

    override fun respond(request: Sent): String? = when {
        request.method == "GET" && request.path == "/v2/users/u1" ->
            """{"first_name":"Ann","last_name":"Lee","email":"ann@example.com","user_id":"u1","city":"Oakland","state":"CA","zip_code":"94601","send_email":true,"send_email_search":true}"""
        // An empty body is a successful save; null is a failed one.
        request.method == "PATCH" && request.path == "/v2/users/u1" -> if (emailSaveSucceeds) "" else null
        else -> null
    }

    private val session get() = koin.get<UserSessionStore>()

    private fun logIn() = session.saveUserDetails("r1", "a1", "ann@example.com", "u1")

    /**
     * Read fresh on each access; the adapter's item list is expected to be set once the view model
     * exists.
     */
    private val SettingsViewModel.rows: List<ListItem> get() = adapter.items!!

    /**
     * The toggle sits inside a group row; singleOrNull gives null when it is absent, as when
     * logged out, and also when more than one matches.
     */
    private val SettingsViewModel.emailToggle: ToggleItem?
        get() = rows.filterIsInstance<SettingsGroupViewModel>().flatMap { it.items }.filterIsInstance<ToggleItem>()
            .singleOrNull { it.text == "Email Notifications" }

    @Test
    fun loggedInShowsTheUserAndSignOutAndSigningOutRebuildsTheListLoggedOut() {
        logIn()
        val settings = SettingsViewModel()

        val rows = settings.rows
        assertTrue(rows.first() is DarkThemeToggleViewModel)
        assertEquals("User", (rows[1] as SettingsHeaderViewModel).text)
        val user = (rows[2] as SettingsGroupViewModel).items.filterIsInstance<SettingsInfoViewModel>()
        // Location is built from city, state and zip as "Oakland CA, 94601".
        assertEquals(listOf("Name" to "Ann Lee", "Location" to "Oakland CA, 94601"), user.map { it.header to it.info })
        assertTrue(settings.emailToggle != null)
        assertTrue(rows.last() is SignOutViewModel)
        assertTrue(rows.none { it is SignUpItem })

        // the sign-out dialog's "Log out" action
        (rows.last() as SignOutViewModel).userManagement.clearSession()

        // clearSession has removed the stored user id.
        assertNull(session.userId)
        // The same view model's rows now show the logged-out list.
        val loggedOut = settings.rows
        assertTrue(loggedOut.first() is DarkThemeToggleViewModel)
        // Logged out, the sign-up row takes the place the User header had at index 1.
        val signUp = loggedOut[1] as SignUpItem
        assertNull(settings.emailToggle)
        assertTrue(loggedOut.none { it is SignOutViewModel || it is SettingsInfoViewModel })
        assertTrue(loggedOut.filterIsInstance<SettingsHeaderViewModel>().none { it.text == "User" })

        // Subscribed before the taps so both emissions are captured, in tap order.
        val asked = settings.loginObservable.test()
        signUp.onSignUp()
        signUp.onLogIn()
        asked.assertValues(LoginMode.Signup, LoginMode.Login)
    }

    @Test
    fun theEmailToggleIsSavedThroughTheApiAndFlipsBackWhenTheSaveFails() {
        logIn()
        val settings = SettingsViewModel()
        val errors = settings.errorObservable.test()
        val toggle = settings.emailToggle!!
        assertTrue(toggle.checked)

        // a tap flips the switch, then tells the row
        toggle.checked = false
        // The row is told the new value after the switch has already moved, as a tap would do.
        toggle.onToggle(false)

        // single fails unless exactly one PATCH went out for the first change.
        val patch = JSONObject(sent.single { it.method == "PATCH" }.body)
        // One switch sets both e-mail flags together.
        assertEquals(listOf(false, false), listOf(patch.getBoolean("send_email"), patch.getBoolean("send_email_search")))
        assertFalse(toggle.checked)
        // The shared subscription state follows the saved value.
        assertEquals(false, settings.userService.isSubscribedSubject.value)
        errors.assertNoValues()

        emailSaveSucceeds = false
        toggle.checked = true
        toggle.onToggle(true)

        // The failing save is still sent, making two PATCHes to the same path.
        assertEquals(2, sent.count { it.method == "PATCH" && it.path == "/v2/users/u1" })
        // After the failed save the switch goes back to off, the value last saved, and the
        // subscription state stays false.
        assertFalse(toggle.checked)
        assertEquals(false, settings.userService.isSubscribedSubject.value)
        // The failure surfaces as exactly one error message.
        errors.assertValue("Failed to update email settings.")
    }

    @Test
    fun theSoftwareAcknowledgementsRowOpensTheLibrariesScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val settingsTab = SettingsFragment()
        // commitNow attaches the fragment at once, so its view model exists before the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, settingsTab).commitNow()

        // ViewModelProvider over the same fragment returns the instance the fragment itself uses,
        // whose row starts the activity from the fragment's host.
        ViewModelProvider(settingsTab).get(SettingsViewModel::class.java).rows.filterIsInstance<SettingsGroupViewModel>()
            .flatMap { it.items }.filterIsInstance<SettingsNavigationViewModel>()
            .single { it.text == "Software Acknowledgements" }.onSelect()

        // The started intent is read from the host activity's shadow.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
