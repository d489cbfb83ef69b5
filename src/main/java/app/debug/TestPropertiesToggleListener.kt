/*
 * Passes a switch's checked state to the activity's test-properties update.
 */
package app.debug

import android.widget.CompoundButton
import com.veldavan.veldavan.debug.DebugActivity

class TestPropertiesToggleListener(private val activity: DebugActivity): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        activity.updateTestProperties(isChecked)
    }
}
