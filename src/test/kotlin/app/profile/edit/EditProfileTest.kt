/*
 * Runs the edit-profile view model and activity against a local server whose answers come from
 * respond and statusOf. The user JSON is mutable because GET always returns its current text, so a
 * test that edits it before saving makes the fetch after the save see the edited user. The refusal
 * field switches PATCH from an empty 200 answer to a 422 carrying that body. Main-thread work
 * waits in Robolectric's looper until idle() drains it. That is why logIn and openEditProfile idle
 * before any view model or field is read.
 */
package app.profile.edit

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.auth.session.UserSessionStore
import app.testing.AppAgainstLocalServer
import com.veldavan.veldavan.R
import com.veldavan.veldavan.profile.EditProfileActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The edit-profile screen: the name, e-mail and place it shows for the user, the change it saves to the user
 * (a PATCH of the form's fields, then the user fetched again), and the server's field checks shown on the fields.
 */
class EditProfileTest : AppAgainstLocalServer() {

    /**
     * The last name is a single space. The display state drops it from the shown name, while the
     * edit state keeps the raw value.
     */
    private var user = """{"first_name":"Ann","last_name":" ","email":"old@example.com","user_id":"u1","city":"Oakland","state":"CA","zip_code":"94601"}"""

    /** The server's answer to a save it refuses (422), or null while saves succeed. */
    private var refusal: String? = null

    /**
     * Matching is on method and path together, so only user u1 is served. A successful PATCH
     * answers with an empty body.
     */
    override fun respond(request: Sent): String? = when ("${request.method} ${request.path}") {
        "GET /v2/users/u1" -> user
        "PATCH /v2/users/u1" -> refusal ?: ""
        else -> null
    }

    /**
     * Only PATCH is refused, and only while refusal is set. GETs keep answering 200, so the user
     * is still loaded.
     */
    override fun statusOf(request: Sent) = if (request.method == "PATCH" && refusal != null) 422 else 200

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun logIn() {
        // The session's user id matches the u1 paths served above. The session e-mail differs from
        // the one in the user JSON, so a test can tell which source a screen shows.
        koin.get<UserSessionStore>().saveUserDetails("r1", "a1", "ann@example.com", "u1")
        idle()
    }

    private fun openEditProfile() = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get().also { idle() }

    private fun EditProfileActivity.field(id: Int) = findViewById<EditText>(id)

    @Test
    fun theUsersNameJoinsItsNonBlankPartsAndTheEmailIsTheSessionsAndNoUserShowsNothing() {
        // Built before any login, the display stream gives no value and the edit state has only a
        // null e-mail.
        val loggedOut = UserProfileViewModel()
        assertNull(loggedOut.userDisplayDetails.blockingFirst().value)
        assertEquals(UserProfileViewModel.UserEditState(null), loggedOut.userEditDetails.blockingFirst())

        logIn()
        val model = UserProfileViewModel()

        // The first name plus a blank last name joins to just the first name, and city and state
        // join with a comma. The e-mail comes from the session, not from the user JSON.
        val shown = model.userDisplayDetails.blockingFirst().value!!
        assertEquals(UserProfileViewModel.UserDisplayState("Ann", "ann@example.com", "Oakland, CA"), shown)
        assertEquals(
            UserProfileViewModel.UserEditState("ann@example.com", "Ann", " ", "Oakland", "CA", "94601"),
            model.userEditDetails.blockingFirst())
    }

    @Test
    fun aSavedChangeIsPatchedToTheUserWhichIsFetchedAgainAndTheScreenCloses() {
        logIn()
        val screen = openEditProfile()
        assertEquals("ann@example.com", screen.findViewById<TextView>(R.id.emailTextView).text.toString())
        assertEquals("Ann", screen.field(R.id.firstNameEditText).text.toString())
        assertEquals("94601", screen.field(R.id.zipEditText).text.toString())

        screen.field(R.id.lastNameEditText).setText("Lee")
        screen.field(R.id.zipEditText).setText("94602")
        // The server's user is changed to match the edit so the fetch after the save returns it.
        // The first replace targets the quoted single-space last name.
        user = user.replace("\" \"", "\"Lee\"").replace("94601", "94602")
        // GETs are counted before the click so the later check proves a fetch happened after the
        // PATCH, not only when the screen opened.
        val fetchesBefore = sent.count { it.method == "GET" }
        screen.findViewById<Button>(R.id.saveButton).performClick()
        idle()

        val patch = JSONObject(sent.single { it.method == "PATCH" }.body)
        assertEquals("/v2/users/u1", sent.single { it.method == "PATCH" }.path)
        // The unchanged first name, city and state are sent too, so the PATCH carries all five
        // form fields whether edited or not.
        assertEquals(listOf("Ann", "Lee", "Oakland", "CA", "94602"),
            listOf("first_name", "last_name", "city", "state", "zip_code").map { patch.getString(it) })
        assertTrue(sent.count { it.method == "GET" } > fetchesBefore)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theServersFieldChecksAreShownCapitalizedOnTheirFieldsAndTheScreenStays() {
        logIn()
        val screen = openEditProfile()
        // Set after opening so the first GET is unaffected. zip_code has two messages, and the
        // check below expects only the first, capitalized.
        refusal = """{"errors":{"first_name":["can't be blank"],"zip_code":["is not a zip code","too long"]}}"""

        screen.field(R.id.firstNameEditText).setText("")
        screen.findViewById<Button>(R.id.saveButton).performClick()
        idle()

        assertEquals("Can't be blank", screen.field(R.id.firstNameEditText).error?.toString())
        assertEquals("Is not a zip code", screen.field(R.id.zipEditText).error?.toString())
        assertNull(screen.field(R.id.lastNameEditText).error)
        assertNull(screen.field(R.id.cityEditText).error)
        val save = screen.findViewById<Button>(R.id.saveButton)
        // After a refused save the button is enabled again with its label back, and the activity
        // does not finish.
        assertTrue(save.isEnabled)
        assertEquals("Save", save.text.toString())
        assertFalse(screen.isFinishing)
    }
}
