package app.ui.agent.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.ViewFindAgentHeaderViewBinding
import app.ui.BindingFrameLayout

internal class HeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<ViewFindAgentHeaderViewBinding, HeaderItem>(
    context, attrs, defStyleAttr
) {

    override val binding: ViewFindAgentHeaderViewBinding = ViewFindAgentHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
}
