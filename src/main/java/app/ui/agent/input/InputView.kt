/*
 * Binds an input view model to the input layout, attaching its focus analytics listener and, for
 * email items, an email keyboard and autofill hint.
 */
package app.ui.agent.input

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.databinding2.FindAgentInputBinding
import app.ui.BindingFrameLayout

internal class InputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<FindAgentInputBinding, InputViewModel>(
    context, attrs, defStyleAttr
) {

    override val binding: FindAgentInputBinding = FindAgentInputBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBind(item: InputViewModel) {
        binding.inputText.onFocusChangeListener = InputFocusListener(item)
        // Only email items change the keyboard type here.
        if (item.isEmail) {
            // The email variation takes effect only when combined with the text class.
            binding.inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // setAutofillHints exists only from API 26, so older devices get just the email input
            // type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.inputText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
            }
        }
    }
}
