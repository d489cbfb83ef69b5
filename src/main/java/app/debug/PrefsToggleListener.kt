/*
 * Persists a switch's checked state as a boolean under the given preferences file and key.
 */
package app.debug

import android.content.Context
import android.widget.CompoundButton
import com.veldavan.veldavan.debug.DebugActivity

class PrefsToggleListener(private val activity: DebugActivity, private val prefsName: String, private val prefKey: String): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // apply() writes asynchronously, and each toggle overwrites the previous value.
        activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(prefKey, isChecked).apply()
    }
}
