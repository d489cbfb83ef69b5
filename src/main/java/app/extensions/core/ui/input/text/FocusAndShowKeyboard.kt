package app.extensions.core.ui.input.text

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Gives the input the focus, puts the cursor after its text and opens the soft keyboard for it.
 */
fun EditText.focusAndShowKeyboard() {
    requestFocus()
    setSelection(text?.length ?: 0)
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
