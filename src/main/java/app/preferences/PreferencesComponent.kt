/*
 * Preferences implementation that gets SharedPreferences from Koin lazily, the first time the
 * delegated property is read.
 */
package app.preferences

import android.content.SharedPreferences
import app.resources.style.preferences.Preferences
import org.koin.core.KoinComponent
import org.koin.core.inject

class PreferencesComponent : Preferences, KoinComponent {

    private val preferenceManager: SharedPreferences by inject()

    companion object
}
