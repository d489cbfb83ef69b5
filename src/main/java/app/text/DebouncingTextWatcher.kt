package app.text

import android.text.Editable
import android.widget.EditText
import java.text.NumberFormat
import java.util.Locale

/**
 * A [TimedTextWatcher] for whole amounts: the text is kept as digits with thousands separators
 * ("1234567" -> "1,234,567"), capped at [maxValue], and handed to [onTextChanged] after the user stops typing.
 */
class DebouncingTextWatcher(
    editText: EditText,
    private val maxValue: Long,
    onTextChanged: (String?) -> Unit
) : TimedTextWatcher(editText, onTextChanged = onTextChanged) {

    private var formatting = false

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val digits = s.toString().filter { it.isDigit() }
        val formatted = if (digits.isEmpty()) "" else {
            val value = (digits.toBigInteger().min(maxValue.toBigInteger())).toLong()
            NumberFormat.getNumberInstance(Locale.US).format(value)
        }
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
            editText.setSelection(editText.text?.length ?: 0)
        }
        super.afterTextChanged(s)
    }
}
