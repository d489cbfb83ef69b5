/*
 * Shows the footer layout, inflated and attached to this frame at construction; nothing from the
 * FooterItem is bound into it here.
 */
package app.ui.agent.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.FindAgentFooterBinding
import app.ui.BindingFrameLayout

internal class FooterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<FindAgentFooterBinding, FooterItem>(
    context, attrs, defStyleAttr
) {

    /**
     * Passing true adds the inflated layout as this frame's child.
     */
    override val binding: FindAgentFooterBinding = FindAgentFooterBinding.inflate(LayoutInflater.from(context), this, true)
}
