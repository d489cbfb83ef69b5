/*
 * Saves the chosen environment name in preferences when a dialog button is clicked, then restarts
 * the app.
 */
package app.debug

import android.content.Context
import android.content.DialogInterface
import com.veldavan.veldavan.debug.DebugActivity

class EnvironmentChangeListener(private val activity: DebugActivity, private val environment: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // commit() writes synchronously, so the value is stored before restartApp runs.
        activity.getSharedPreferences("environment_prefs", Context.MODE_PRIVATE).edit()
                .putString("environment", environment).commit()

        activity.restartApp()
    }
}
