package app.equity.prompt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.ViewEquityDetailsPromptBinding
import app.ui.BindingFrameLayout

class EquityDetailsPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<ViewEquityDetailsPromptBinding, EquityDetailsPromptItem>(context, attrs, defStyleAttr) {

    override val binding: ViewEquityDetailsPromptBinding = ViewEquityDetailsPromptBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.setOnClickListener { viewModel?.selectionSubject?.onNext(Unit) }
    }
}
