/*
 * Checks that the Settings dark-theme toggle sets AppCompatDelegate's default night mode and
 * stores it in SharedPreferences under "nightMode". It also checks that starting the app applies
 * the stored mode. The default night mode is static, process-wide state, so the @After method
 * resets it to unspecified before the next test.
 */
package app.profile.settings.theme

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import app.testing.AppAgainstLocalServer
import app.testing.usePassThroughKeyCipher
import app.ui.toggle.ToggleViewModel.ToggleSide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.stopKoin

/** The Settings tab's dark-theme toggle: the side picked sets the night mode and saves it; the app applies it at start. */
class DarkThemeToggleTest : AppAgainstLocalServer() {

    /**
     * Every request is answered with null, because these tests need no server data.
     */
    override fun respond(request: Sent): String? = null

    private val preferences get() = koin.get<SharedPreferences>()

    @After
    fun followTheSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun darkOrLightSetsTheNightModeAndSavesItAndTheToggleStartsOnTheSavedSide() {
        val toggle = DarkThemeToggleViewModel().toggle
        // With nothing saved, a fresh toggle starts on Left.
        assertEquals(ToggleSide.Left, toggle.side)

        toggle.setSide(ToggleSide.Right)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, preferences.getInt("nightMode", -1))
        // A new view model reading Right shows the side is restored from the saved preference, not
        // held in the old instance.
        assertEquals(ToggleSide.Right, DarkThemeToggleViewModel().toggle.side)

        toggle.setSide(ToggleSide.Left)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, preferences.getInt("nightMode", -1))
        assertEquals(ToggleSide.Left, DarkThemeToggleViewModel().toggle.side)
    }

    @Test
    fun aSavedChoiceIsAppliedWhenTheAppStartsAndNoChoiceLeavesTheSystemsMode() {
        fun restartWith(saved: Int?): Int {
            // commit, not apply, so the value is written before onCreate reads it.
            preferences.edit().apply { if (saved == null) remove("nightMode") else putInt("nightMode", saved) }.commit()
            // The mode is set to follow-system first, so any other result must come from onCreate.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            // Koin and Sentry are stopped so onCreate can start them again from scratch.
            stopKoin().also { io.sentry.Sentry.close() }
            app.onCreate()
            // Called again because the restart builds a new Koin graph.
            usePassThroughKeyCipher()
            return AppCompatDelegate.getDefaultNightMode()
        }

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, restartWith(AppCompatDelegate.MODE_NIGHT_YES))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, restartWith(AppCompatDelegate.MODE_NIGHT_NO))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, restartWith(null))
    }
}
