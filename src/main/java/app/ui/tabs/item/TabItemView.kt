/*
 * Frame view that inflates the highlighted selector layout into itself. On click, it makes its
 * bound tab model selected and refreshes all of that model's bindings.
 */
package app.ui.tabs.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.HighlightedSelectorBinding
import app.ui.BindingFrameLayout

class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BindingFrameLayout<HighlightedSelectorBinding, TabItemModel>(
    context,
    attrs,
    defStyleAttr
) {

    override val binding: HighlightedSelectorBinding

    init {
        binding = HighlightedSelectorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // With clipping off, children can draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setOnClickListener {
            // viewModel stays null until bound, so clicks before binding do nothing. This does the
            // same as TabItemModel.ensureSelected by calling the select model directly.
            viewModel?.apply {
                selectModel.ensureSelected()
                notifyChange()
            }
        }
    }
}
