/*
 * A full-width frame that inflates the homeowner summary layout and binds it to a
 * HomeOwnerSummaryViewModel. Tapping the right icon opens a claim menu whose ClaimMenuListener
 * reads the viewModel stored here, so its actions do nothing until bind has run. Rebinding with a
 * view model equal to the current one is skipped, which leaves the animated number and transition
 * names untouched.
 */
package app.ui.homeowner.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import app.adapter.ViewBinder
import app.databinding2.HomeOwnerSummaryBinding
import com.veldavan.veldavan.R

class HomeOwnerSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HomeOwnerSummaryViewModel> {
    internal var viewModel: HomeOwnerSummaryViewModel? = null
    val binding = HomeOwnerSummaryBinding.inflateView(LayoutInflater.from(context), this, true)

    init {
        // Replaces any params from attrs: the width fills the parent and the height wraps the
        // content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.iconRight.setOnClickListener(FunctionClickListener { onClaimHomeClick(it) })
    }

    private fun onClaimHomeClick(buttonView: View) {
        // A new popup is built on every tap, anchored to the tapped icon.
        val popup = PopupMenu(context, buttonView)
        popup.setOnMenuItemClickListener(ClaimMenuListener(this))
        popup.menuInflater.inflate(R.menu.claim_home_menu, popup.menu)
        popup.show()
    }

    override fun bind(viewModel: HomeOwnerSummaryViewModel) {
        val summaryViewModel = viewModel as HomeOwnerSummaryViewModel
        // The field is set before the binding calls so that menu clicks and later equality checks
        // see the new model.
        if (this.viewModel != summaryViewModel) {
            this.viewModel = summaryViewModel
            binding.setSummary(summaryViewModel)
            binding.animatedNumber.bind(summaryViewModel.worthGraph)
            // apply the pending binding changes now
            binding.executePendingBindings()
            // Each prefix gets the model's transitionId appended, so an id of 3 adds "3" and keeps
            // shared-element names distinct between list items.
            binding.detailText.transitionName = "evdaRex:WorthLabel" + summaryViewModel.transitionId
            binding.animatedNumber.transitionName = "evdaRex:WorthText" + summaryViewModel.transitionId
            binding.titleText.transitionName = "evdaRex:Address" + summaryViewModel.transitionId
            binding.frame.transitionName = "evdaRex:TransparentBackground" + summaryViewModel.transitionId
        }
    }

}
