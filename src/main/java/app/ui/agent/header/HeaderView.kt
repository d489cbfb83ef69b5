/*
 * Shows the header layout, inflated and attached to this frame at construction; nothing from the
 * HeaderItem is bound into it here.
 */
package app.ui.agent.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.ViewFindAgentHeaderBinding
import app.ui.BindingFrameLayout

internal class HeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<ViewFindAgentHeaderBinding, HeaderItem>(
    context, attrs, defStyleAttr
) {

    /**
     * Passing true adds the inflated layout as this frame's child.
     */
    override val binding: ViewFindAgentHeaderBinding = ViewFindAgentHeaderBinding.inflate(LayoutInflater.from(context), this, true)
}
