/*
 * Shows other homes for sale as a horizontally scrolling card list inside a frame. The list's
 * layout manager and spacing are set up once at construction. Each bind hands a new model to data
 * binding, which supplies the list's content, and a model equal to the current one is ignored.
 */
package app.ui.otherhomes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ViewBinder
import app.databinding2.OtherHomesForSaleRowBinding
import app.list.GridEdgeItemDecoration
import com.veldavan.veldavan.R

class OtherHomesView @JvmOverloads constructor(context: Context,
                       attrs: AttributeSet? = null,
                       defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<OtherHomesViewModel> {

    /**
     * The inflated layout is attached to this FrameLayout as its child.
     */
    private val binding: OtherHomesForSaleRowBinding = OtherHomesForSaleRowBinding.inflate(LayoutInflater.from(context), this, true)
    private var model: OtherHomesViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With clipping off, cards and their spacing can draw past this frame's bounds and padding
        // instead of being cut off.
        clipChildren = false
        clipToPadding = false
        binding.homesRecyclerView.apply {
            // Scrolls left to right without reversing the item order.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                GridEdgeItemDecoration(
                    R.dimen.default_padding,
                    R.dimen.default_padding
                )
            )
        }
    }

    override fun bind(viewModel: OtherHomesViewModel) {
        // The model is set on the binding and flushed at once, so the list reflects it in this
        // same bind call.
        if (this.model != viewModel) {
            this.model = viewModel
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
        }
    }
}
