package app.input

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

/** Listeners of the edit texts that are typed into through the app's own keyboard. */
object EditTextKeyboard {

    /** Ends editing of [editText] (it loses focus) when the keyboard's done action is pressed. */
    class EditorActionListener(private val editText: EditText) : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editText.clearFocus()
            }
            return false
        }
    }

    /** Runs [onFocused] each time [editText] gains focus, with the cursor placed at the end of its text. */
    class FocusChangeListener(private val editText: EditText, private val onFocused: () -> Unit) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                editText.setSelection(editText.text?.length ?: 0)
                onFocused()
            }
        }
    }
}
