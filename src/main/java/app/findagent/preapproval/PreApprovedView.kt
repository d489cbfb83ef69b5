/*
 * Inflates the pre-approval layout into this frame. On bind, it connects the option radio group to
 * the answer handler and the title to the tooltip popup, both sharing the bound view model.
 */
package app.findagent.preapproval

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.FindAgentPreApprovedViewBinding
import app.ui.BindingFrameLayout

class PreApprovedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BindingFrameLayout<FindAgentPreApprovedViewBinding, PreApprovalViewModel>(context, attrs, defStyleAttr) {

    override val binding: FindAgentPreApprovedViewBinding = FindAgentPreApprovedViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBind(viewModel: PreApprovalViewModel) {
        binding.optionGroup.setOnCheckedChangeListener(PreApprovedCheckListener(viewModel))
        // Passes itself so the listener can read string resources through this view's context.
        binding.titleView.setOnClickListener(PreApprovalTooltipClickListener(this, viewModel))
    }
}
