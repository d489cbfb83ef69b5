package app.improve.value

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import app.databinding2.ViewImproveHomeValueCardBinding
import app.homeowner.dashboard.HomeownerSelectionModel
import app.ui.util.loadResource

class ImproveHomeValueCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), ViewBinder {
    private val binding: ViewImproveHomeValueCardBinding =  ViewImproveHomeValueCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false
        binding.image.transitionName = "improveHomeValue:Image"
        binding.imageText.transitionName = "improveHomeValue:ImageText"
        binding.detailText.transitionName = "improveHomeValue:TransitionDetailText"
        binding.fakeTransitionCard.transitionName = "improveHomeValue:TransitionFakeCard"
        binding.divider.transitionName = "improveHomeValue:Divider"
        loadResource(binding.image, "maximize_value_banner")
        setOnClickListener {
            val viewModel = viewModel ?: return@setOnClickListener
            // Only opens the details when there is a value change and the visibility is not VISIBLE
            if (!viewModel.hasValueChange() || viewModel.valueCalculator.verifiedVisibility == View.VISIBLE) {
                return@setOnClickListener
            }
            val list = listOf(
                Pair(binding.image, "improveHomeValue:Image"),
                Pair(binding.imageText, "improveHomeValue:ImageText"),
                Pair(binding.detailText, "improveHomeValue:TransitionDetailText"),
                Pair(binding.fakeTransitionCard, "improveHomeValue:TransitionFakeCard"),
                Pair(binding.divider, "improveHomeValue:Divider")
            )
            viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerImprovementCard,
                AnalyticsTracker.EventCategory.Homeowner)
            val bundle = Bundle();
            bundle.putString("homeId", viewModel.homeOwnerPropertyModel.homeData?.id ?: return@setOnClickListener)
            viewModel.selectionCallback(HomeownerSelectionModel(list, bundle))
        }
    }

    private var viewModel: ImproveHomeValueViewModel? = null

    override fun bind(viewModel: Any) {
        viewModel as ImproveHomeValueViewModel
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            binding.data = viewModel
            binding.lockView.bind(viewModel.valueCalculator)
            binding.executePendingBindings()
        }
    }

    companion object
}
