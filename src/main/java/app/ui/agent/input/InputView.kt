package app.ui.agent.input

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.databinding2.ViewFindAgentInputBinding
import app.ui.BindingFrameLayout

internal class InputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<ViewFindAgentInputBinding, InputViewModel>(
    context, attrs, defStyleAttr
) {

    override val binding: ViewFindAgentInputBinding = ViewFindAgentInputBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBind(item: InputViewModel) {
        binding.editText.onFocusChangeListener = InputFocusListener(item)
        if (item.isEmail) {
            binding.editText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.editText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
            }
        }
    }
}
