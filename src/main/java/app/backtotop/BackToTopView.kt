/*
 * Shows a BackToTopItem by inflating its data-binding layout into this frame and passing the item
 * in, which gives the layout access to scrollToTopFunc.
 */
package app.backtotop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.BackToTopBinding as ViewBackToTopBinding

class BackToTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<BackToTopItem> {
    private var binding: ViewBackToTopBinding

    init {
        binding = ViewBackToTopBinding.inflate(LayoutInflater.from(context), this, true)
        // The row takes the full width and wraps its height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: BackToTopItem) {
        binding.setItem(viewModel as BackToTopItem)
        // Applies the item now, so the callback is wired before the row is shown.
        binding.executePendingBindings()
    }
}
