/*
 * Full-width footer row that, on tap, opens a chat bubble with a fixed info string and logs an
 * analytics event through the bound footer model's analytics utility. bind only records the model,
 * and the layout binding receives no variable from it.
 */
package app.market.snapshot.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import app.databinding2.MarketSnapshotFooterBinding
import app.ui.ChatBubblePopup
import com.veldavan.veldavan.R

class MarketSnapshotFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ViewBinder<MarketSnapshotFooterViewModel> {

    private val binding = MarketSnapshotFooterBinding.inflateView(LayoutInflater.from(context), this, true)
    private var viewModel: MarketSnapshotFooterViewModel? = null

    init {
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setLayoutParams(this)
        }

        setOnClickListener {
            // The popup shows even before bind, but the event is logged only after a model has
            // been stored.
            ChatBubblePopup.create(this, "", context.getString(R.string.market_snapshot_info_text))
            viewModel?.let {
                it.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerSnapshotSources, AnalyticsTracker.EventCategory.Homeowner)
            }
        }
    }

    override fun bind(viewModel: MarketSnapshotFooterViewModel) {
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            // No variable is set on the binding, so this call only flushes any pending binding
            // work.
            binding.executePendingBindings()
        }
    }
}
