package app.mortgage

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import kotlin.math.roundToInt

class NumberFormatter {

    fun formatFloat(f: Float): String {
        // Whole values drop the fraction: 250000.0 gives "250000", while 3.75 stays "3.75".
        return if (f == f.toInt().toFloat()) f.roundToInt().toString() else f.toString()
    }

    /**
     * Amounts share the float formatting.
     */
    fun formatAmount(f: Float): String = formatFloat(f)

    companion object {
        /**
         * Shows the number keyboard for [editText] (digits and a decimal point) with a done key; the raw
         * input type installs no key filter, so the field's watcher can still put separators in the text.
         */
        @JvmStatic
        fun setupNumberFormattedEditText(editText: EditText) {
            // Raw input type shows the number pad without installing a key filter.
            editText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }
}
