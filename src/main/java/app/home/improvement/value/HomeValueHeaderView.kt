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
) : FrameLayout(context, attr, defStyle), ViewBinder {
    private val binding = HomeImprovementHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var boundModel: HomeValueItem? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.imageText.transitionName = "improveHomeValue:ImageText"
        binding.detailText.transitionName = "improveHomeValue:TransitionDetailText"
        binding.divider.transitionName = "improveHomeValue:Divider"
    }

    override fun bind(item: Any) {
        val viewModel = item as HomeValueItem
        if (viewModel != boundModel) {
            boundModel = viewModel
            binding.setHomeImprovement(viewModel)
            binding.v()
        }
    }
}
