/*
 * Full-width header row that shows a header model through data binding and has no click handling.
 */
package app.market.snapshot.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.MarketSnapshotHeaderBinding

class MarketSnapshotHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ViewBinder<MarketSnapshotHeaderViewModel> {

    private val binding: MarketSnapshotHeaderBinding = MarketSnapshotHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: MarketSnapshotHeaderViewModel? = null

    init {
        // Match-parent width and wrap-content height stretch the row across its parent.
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setLayoutParams(this)
        }
    }

    override fun bind(viewModel: MarketSnapshotHeaderViewModel) {
        // The model does not override equals, so a rebind happens only for a different instance.
        // It sets the binding variable and flushes it at once, so the views update right away.
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }
}
