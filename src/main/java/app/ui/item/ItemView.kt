/*
 * Shows one ListItem as a data-bound row, and bind pushes the item into the inflated layout.
 */
package app.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.TestAdapterItemBinding

class ItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attr, defStyleAttr), ViewBinder<ListItem> {

    /**
     * Passing this with attach true makes the inflated layout this FrameLayout's child.
     */
    private val binding = TestAdapterItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: ListItem) {
        binding.item = viewModel as ListItem
        // Applies the binding now rather than on the next frame, so reused rows show the current
        // text.
        binding.executePendingBindings()
    }
}
