/*
 * Full-width row view for the recent sales section that inflates its own binding and accepts a
 * NearbyHomeSalesItem.
 */
package app.nearby.homes.sales

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.NearbyHomeSalesRecentActivityBinding

class NearbyHomeSalesListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<NearbyHomeSalesItem> {

    /**
     * Last bound item, kept only to skip repeat binds.
     */
    private var viewModel: NearbyHomeSalesItem? = null
    private val binding: NearbyHomeSalesRecentActivityBinding = NearbyHomeSalesRecentActivityBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(item: NearbyHomeSalesItem) {
        val inValue = item as NearbyHomeSalesItem
        // Only a different instance is stored, after which any pending binding updates are applied
        // at once; binding the same instance again does nothing.
        if (viewModel != inValue) {
            viewModel = inValue
            binding.executePendingBindings()
        }
    }
}
