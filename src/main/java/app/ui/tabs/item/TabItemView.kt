package app.ui.tabs.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.ViewHighlightedSelectorBinding
import app.ui.BindingFrameLayout

class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BindingFrameLayout<ViewHighlightedSelectorBinding, TabItemModel>(
    context,
    attrs,
    defStyleAttr
) {

    override val binding: ViewHighlightedSelectorBinding

    init {
        binding = ViewHighlightedSelectorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        clipChildren = false
        clipToPadding = false

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setOnClickListener {
            viewModel?.apply {
                selectModel.ensureSelected()
                o()
            }
        }
    }
}
