/*
 * Full-width row that shows one description/value item through data binding and, on tap, opens a
 * chat bubble with the item's message and then runs its click callback. bind stores the model that
 * the click listener later reads, so a tap before the first bind does nothing.
 */
package app.market.snapshot.data

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.MarketSnapshotDataItemBinding
import app.ui.ChatBubblePopup

class MarketSnapshotDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ViewBinder<MarketSnapshotDataViewModel> {

    private val binding: MarketSnapshotDataItemBinding = MarketSnapshotDataItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: MarketSnapshotDataViewModel? = null

    init {
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setLayoutParams(this)
        }

        setOnClickListener {
            viewModel?.let { viewModel ->
                viewModel.message?.let { message ->
                    ChatBubblePopup.create(this, "", message)
                    // The callback runs only when a message exists, so an item with a callback but
                    // no message ignores taps.
                    viewModel.onClick?.invoke()
                }
            }
        }
    }

    override fun bind(viewModel: MarketSnapshotDataViewModel) {
        // The model does not override equals, so this skips rebinding only for the very same
        // instance.
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            binding.setItem(viewModel)
            binding.executePendingBindings()
        }
    }
}
