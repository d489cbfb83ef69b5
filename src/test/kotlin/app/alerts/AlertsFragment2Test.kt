/*
 * Robolectric tests of AlertsFragment2 hosted in a plain FragmentActivity. With no user session,
 * its only child is the login prompt. Saving or clearing the session swaps that child between the
 * prompt and AlertsFragment.
 */
package app.alerts

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import app.auth.session.UserSessionStore
import app.testing.AppAgainstLocalServer
import app.ui.LoginSignupPromptController
import com.veldavan.veldavan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper

class AlertsFragment2Test : AppAgainstLocalServer() {

    override fun respond(request: Sent): String? = null

    private val session get() = koin.get<UserSessionStore>()

    @Test
    fun loggedOutUserIsAskedToLogInToSeeAlerts() {
        // Cleared before the host is built, so the fragment starts out logged out.
        session.clearSession()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val alerts = AlertsFragment2()

        host.supportFragmentManager.commitNow { add(android.R.id.content, alerts) }
        // Runs whatever was posted to the main thread during setup before the prompt's view is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also checks that the prompt is the fragment's only child.
        val prompt = alerts.childFragmentManager.fragments.single() as LoginSignupPromptController
        assertEquals(app.getText(R.string.prompt_alerts_title).toString(),
            prompt.requireView().findViewById<TextView>(R.id.lblPromptTitle).text.toString())
    }

    /**
     * The alerts list's layout needs the data-binding mapper, which is not in the build: the host is only created,
     * and the fragment is handed its (plain) view as the fragment manager would, so its children get no view.
     */
    @Test
    fun alertsTabFollowsTheLoginStatus() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val alerts = AlertsFragment2()
        host.supportFragmentManager.commitNow { add(android.R.id.content, alerts) }
        // Cleared after the add but before onViewCreated, so the first child picked is the prompt.
        session.clearSession()
        alerts.onViewCreated(View(host), null)
        // Runs pending child transactions first, so each check sees the swap that the session
        // change queued.
        fun shown() = alerts.childFragmentManager.run { executePendingTransactions(); fragments.map { it::class } }

        assertEquals(listOf(LoginSignupPromptController::class), shown())
        session.saveUserDetails("refresh", "access", "ann@example.com", "u1")
        assertEquals(listOf(AlertsFragment::class), shown())
        session.clearSession()
        assertEquals("logging out shows the prompt again", listOf(LoginSignupPromptController::class), shown())
    }
}
