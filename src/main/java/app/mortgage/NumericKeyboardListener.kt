/*
 * Feeds key presses from a custom KeyboardView into whichever EditText currently has focus in the
 * activity. For each key it opens a fresh InputConnection on that field and commits text, deletes,
 * or sends Enter. Swipe, press, release and text callbacks do nothing.
 */
package app.mortgage

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

internal class NumericKeyboardListener( val activity: Activity,  val fragmentBinding: MortgageCalculatorFragment) : KeyboardView.OnKeyboardActionListener {
    override fun swipeRight() {

    }

    override fun onPress(primaryCode: Int) {

    }

    override fun onRelease(primaryCode: Int) {

    }

    override fun swipeLeft() {

    }

    override fun onText(text: CharSequence?) {
    }

    override fun swipeDown() {
    }

    override fun swipeUp() {
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val focusView = activity.currentFocus

        // check focus on editText
        if (focusView is EditText) {
            val edittext = focusView as EditText?
            val inputConnection = edittext!!.onCreateInputConnection(EditorInfo())
            // Keys are ignored when the focused view is not an EditText or no input connection is
            // returned.
            if (inputConnection != null) {
                when (primaryCode) {
                    Keyboard.KEYCODE_DELETE -> {
                        // Delete Button
                        val selectedText = inputConnection.getSelectedText(0)
                        if (TextUtils.isEmpty(selectedText)) {
                            // no selection, so delete previous character
                            inputConnection.deleteSurroundingText(1, 0)
                        } else {
                            // delete the selection
                            inputConnection.commitText("", 1)
                        }
                        // Forces the keyboard to redraw its keys after each deletion.
                        fragmentBinding.binding.keyboard.invalidateAllKeys()
                    }
                    Keyboard.KEYCODE_DONE -> {
                        // Done Button
                        val event = KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_ENTER)
                        // Only a key-down Enter event is sent.
                        inputConnection.sendKeyEvent(event)
                    }
                    // Codes not matched above are committed as their decimal text, so layout codes
                    // must equal the digit shown: code 7 inserts "7".
                    158 -> {
                        // "."
                        inputConnection.commitText(".", 1)
                    }
                    else -> {
                        // values
                        inputConnection.commitText(primaryCode.toString(), 1)
                    }
                }
            }
        }
    }

}
