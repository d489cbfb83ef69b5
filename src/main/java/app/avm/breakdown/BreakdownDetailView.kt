/*
 * Renders a BreakdownDetailItem by inflating a data-binding layout into this frame and handing the
 * item to it; AvmListModel's adapter pairs this view with that item type.
 */
package app.avm.breakdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.AvmBreakdownDetailBinding

class BreakdownDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<BreakdownDetailItem> {
    private val binding: AvmBreakdownDetailBinding

    init {
        binding = AvmBreakdownDetailBinding.inflate(LayoutInflater.from(context), this, true)
        // Fills the parent's width and wraps its content's height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun bind(viewModel: BreakdownDetailItem) {
        binding.setItem(viewModel as BreakdownDetailItem)
        // Applies the binding now, so a reused row is measured with the new text rather than the
        // previous item's.
        binding.executePendingBindings()
    }
}
