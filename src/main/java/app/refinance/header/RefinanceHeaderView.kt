/*
 * Header row view that inflates its layout into itself and gives three child views fixed
 * transition names for shared-element animation. It keeps the last bound HeaderItem so that
 * binding the same item again does no work.
 */
package app.refinance.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.RefinanceHeaderBinding

class RefinanceHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HeaderItem> {

    private var viewModel: HeaderItem? = null
    private val binding = RefinanceHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.titleText.transitionName = "refinance:ImageText"
        binding.subtitleText.transitionName = "refinance:TransitionDetailText"
        binding.actionFrame.transitionName = "refinance:Divider"
    }

    override fun bind(viewModel: HeaderItem) {
        // HeaderItem has no equals override, so this compares instances; only a different object
        // triggers an immediate flush of pending bindings.
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            binding.executePendingBindings()
        }
    }
}
