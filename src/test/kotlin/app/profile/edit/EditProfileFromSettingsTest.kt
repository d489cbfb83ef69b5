package app.profile.edit

import app.testing.shows
import app.testing.steps
import com.veldavan.veldavan.MainApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Host

/** Settings' Edit, as ann opens it through MainActivity against the stand-in back end, with the soft keyboard up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileFromSettingsTest {

    private val host = Host()

    @After
    fun stop() = host.stop()

    @Test
    fun theFormShowsTheUsersNameAndANewFirstNameSavedIsListedInSettings() {
        host.start()
        host.steps("tap:OK", "tap:Alerts", "tap:@id/btnLoginPrompt", "wait", "tap:OK", "tap:@id/email", "type:ann@example.com",
            "tap:@id/password", "type:larkspur-42", "tap:@id/loginButton", "wait", "tap:Settings", "tap:Edit", "wait")
        assertTrue(host.screen(), host.shows("Ann") && host.shows("Fernvale"))

        host.steps("tap:@id/firstNameEditText", "key:MOVE_END", "key:DEL", "key:DEL", "key:DEL", "type:Annie", "tap:Save", "wait")
        assertTrue(host.screen(), host.shows("Annie Arden"))
    }
}
