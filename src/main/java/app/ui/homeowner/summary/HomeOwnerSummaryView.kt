package app.ui.homeowner.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import app.adapter.ViewBinder
import app.databinding2.ViewHomeOwnerSummaryBinding
import com.veldavan.veldavan.R

class HomeOwnerSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder {
    internal var viewModel: HomeOwnerSummaryViewModel? = null
    val binding = ViewHomeOwnerSummaryBinding.inflateView(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.iconRight.setOnClickListener(FunctionClickListener { onClaimHomeClick(it) })
    }

    private fun onClaimHomeClick(buttonView: View) {
        val popup = PopupMenu(context, buttonView)
        popup.setOnMenuItemClickListener(ClaimMenuListener(this))
        popup.menuInflater.inflate(R.menu.claim_home_menu, popup.menu)
        popup.show()
    }

    override fun bind(viewModel: Any) {
        val summaryViewModel = viewModel as HomeOwnerSummaryViewModel
        if (this.viewModel != summaryViewModel) {
            this.viewModel = summaryViewModel
            binding.summary = summaryViewModel
            binding.homeWorthText.bind(summaryViewModel.worthGraph)
            // apply the pending binding changes now
            binding.v()
            binding.homeWorthLabel.transitionName = "evdaRex:WorthLabel" + summaryViewModel.transitionId
            binding.homeWorthText.transitionName = "evdaRex:WorthText" + summaryViewModel.transitionId
            binding.titleView.transitionName = "evdaRex:Address" + summaryViewModel.transitionId
            binding.transparentBackground.transitionName = "evdaRex:TransparentBackground" + summaryViewModel.transitionId
        }
    }

}
