/*
 * A single stateless listener that clears the field's focus on the keyboard Done action. It
 * returns false, so the default action handling still runs.
 */
package app.onboarding.addresssearch

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

object EditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus()
        }

        return false
    }
}
