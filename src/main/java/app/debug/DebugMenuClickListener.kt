/*
 * Forwards a debug dialog button click to the activity's environment radio check.
 */
package app.debug

import android.content.DialogInterface
import com.veldavan.veldavan.debug.DebugActivity

class DebugMenuClickListener(private val activity: DebugActivity): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.checkEnvironmentRadio()
    }
}
