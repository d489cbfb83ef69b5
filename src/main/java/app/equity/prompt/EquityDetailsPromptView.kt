/*
 * Shows the button layout for an EquityDetailsPromptItem and forwards each tap into that item's
 * selection subject.
 */
package app.equity.prompt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.ButtonLayoutBinding
import app.ui.BindingFrameLayout

class EquityDetailsPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<ButtonLayoutBinding, EquityDetailsPromptItem>(context, attrs, defStyleAttr) {

    override val binding: ButtonLayoutBinding = ButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The safe calls make a tap before any item is bound do nothing.
        binding.root.setOnClickListener { viewModel?.selectionSubject?.onNext(Unit) }
    }
}
