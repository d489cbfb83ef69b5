package app.findagent.phone

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import app.databinding2.ViewFindAgentPhoneNumberBinding
import app.ui.BindingFrameLayout

class PhoneNumberView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BindingFrameLayout<PhoneNumberViewModel, ViewFindAgentPhoneNumberBinding>(context, attrs, defStyleAttr) {

    override val binding: ViewFindAgentPhoneNumberBinding = ViewFindAgentPhoneNumberBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBind(viewModel: PhoneNumberViewModel) {
        binding.editText.setOnFocusChangeListener(PhoneFocusListener(viewModel))
        binding.editText.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        if (viewModel.imeDoneEnabled){
            binding.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }
}
