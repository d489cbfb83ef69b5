/*
 * Header row of the home-value list. It inflates its layout, gives three child views fixed
 * transition names, and binds a HomeValueItem through data binding.
 */
package app.home.improvement.value

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.HomeImprovementHeaderBinding

internal class HomeValueHeaderView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), ViewBinder<HomeValueItem> {
    private val binding = HomeImprovementHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var boundModel: HomeValueItem? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Fixed transition names let a shared-element transition pair these views with views that
        // carry the same names.
        binding.titleView.transitionName = "improveHomeValue:ImageText"
        binding.subtitleView.transitionName = "improveHomeValue:TransitionDetailText"
        binding.container.transitionName = "improveHomeValue:Divider"
    }

    override fun bind(item: HomeValueItem) {
        val viewModel = item
        // An equal item is not bound again; a new one is applied at once through
        // executePendingBindings rather than on the next frame.
        if (viewModel != boundModel) {
            boundModel = viewModel
            binding.setHomeImprovement(viewModel)
            binding.executePendingBindings()
        }
    }
}
