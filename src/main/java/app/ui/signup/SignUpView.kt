/*
 * Row view for SignUpItem. It inflates its layout into itself when constructed and fills the
 * parent's width. Each bind hands the item to the binding and applies it at once.
 */
package app.ui.signup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.SettingsSignUpBinding

class SignUpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<SignUpItem> {


    private val binding: SettingsSignUpBinding = SettingsSignUpBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: SignUpItem) {
        binding.setData(viewModel)
        // Applying pending bindings now, not on the next frame, lets a recycled row show its new
        // item immediately.
        binding.executePendingBindings()
    }

}
