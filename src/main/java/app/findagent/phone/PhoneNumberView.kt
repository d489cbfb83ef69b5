/*
 * Inflates the phone number layout into this frame and, when a view model is bound, wires up the
 * input field. Focus analytics, US-style number formatting and an optional Done keyboard action
 * all come from that view model.
 */
package app.findagent.phone

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import app.databinding2.FindAgentPhoneNumberBinding
import app.ui.BindingFrameLayout

class PhoneNumberView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BindingFrameLayout<FindAgentPhoneNumberBinding, PhoneNumberViewModel>(context, attrs, defStyleAttr) {

    override val binding: FindAgentPhoneNumberBinding = FindAgentPhoneNumberBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBind(viewModel: PhoneNumberViewModel) {
        binding.phoneNumberInput.setOnFocusChangeListener(PhoneFocusListener(viewModel))
        // Formats digits as they are typed using US numbering rules, whatever the device locale.
        binding.phoneNumberInput.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        // When this flag is false, the input keeps its existing imeOptions.
        if (viewModel.imeDoneEnabled){
            binding.phoneNumberInput.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }
}
