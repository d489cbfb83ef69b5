package app.findagent.preapproval

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.ViewFindAgentPreApprovedBinding
import app.ui.BindingFrameLayout

class PreApprovedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BindingFrameLayout<PreApprovalViewModel, ViewFindAgentPreApprovedBinding>(context, attrs, defStyleAttr) {

    override val binding: ViewFindAgentPreApprovedBinding = ViewFindAgentPreApprovedBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBind(viewModel: PreApprovalViewModel) {
        binding.optionGroup.setOnCheckedChangeListener(PreApprovedCheckListener(viewModel))
        binding.titleView.setOnClickListener(PreApprovalTooltipClickListener(this, viewModel))
    }
}
