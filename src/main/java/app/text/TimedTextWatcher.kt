package app.text

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * A [TextWatcher] that hands the text of [editText] to [onTextChanged] once the user has stopped typing for
 * [delayMillis]: each change restarts the wait, so only the last text of a burst of keystrokes is emitted.
 */
open class TimedTextWatcher(
    protected val editText: EditText,
    private val delayMillis: Long = DEFAULT_DELAY_MILLIS,
    private val onTextChanged: (String?) -> Unit
) : TextWatcher {

    private val handler = Handler(Looper.getMainLooper())
    private val emit = Runnable { onTextChanged(editText.text?.toString()) }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        handler.removeCallbacks(emit)
        handler.postDelayed(emit, delayMillis)
    }

    companion object {
        const val DEFAULT_DELAY_MILLIS = 500L
    }
}
