/*
 * Renders the improve-home-value card for an ImproveHomeValueViewModel and turns a tap into a
 * shared-element navigation request. Five views get fixed transition names in init. The click
 * handler passes those same views and names, with a bundle holding the home id, to the view
 * model's selection callback. Bind hands the view model to the layout and its valueCalculator to
 * the lock view.
 */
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
import app.databinding2.HomeValueCardBinding2
import app.homeowner.dashboard.HomeownerSelectionModel
import app.ui.util.loadResource

class ImproveHomeValueCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), ViewBinder<ImproveHomeValueViewModel> {
    private val binding: HomeValueCardBinding2 =  HomeValueCardBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Lets children draw outside the frame's bounds and padding.
        clipChildren = false
        clipToPadding = false
        binding.imageView.transitionName = "improveHomeValue:Image"
        binding.titleView.transitionName = "improveHomeValue:ImageText"
        binding.descriptionView.transitionName = "improveHomeValue:TransitionDetailText"
        binding.cardView.transitionName = "improveHomeValue:TransitionFakeCard"
        binding.contentFrame.transitionName = "improveHomeValue:Divider"
        binding.imageView.loadResource("maximize_value_banner")
        setOnClickListener {
            // Read at click time, so the most recently bound view model is used; before any bind
            // the tap is ignored.
            val viewModel = viewModel ?: return@setOnClickListener
            // Only opens the details when there is a value change and the visibility is not VISIBLE
            if (!viewModel.hasValueChange() || viewModel.valueCalculator.verifiedVisibility == View.VISIBLE) {
                return@setOnClickListener
            }
            // These names must match the ones set in init, or the transition can't pair the views.
            val list = listOf(
                Pair(binding.imageView, "improveHomeValue:Image"),
                Pair(binding.titleView, "improveHomeValue:ImageText"),
                Pair(binding.descriptionView, "improveHomeValue:TransitionDetailText"),
                Pair(binding.cardView, "improveHomeValue:TransitionFakeCard"),
                Pair(binding.contentFrame, "improveHomeValue:Divider")
            )
            viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerImprovementCard,
                AnalyticsTracker.EventCategory.Homeowner)
            // The event is already logged by now, so a click with no home data or id is logged but
            // never reaches the selection callback.
            val bundle = Bundle();
            bundle.putString("homeId", viewModel.homeOwnerPropertyModel.homeData?.id ?: return@setOnClickListener)
            viewModel.selectionCallback(HomeownerSelectionModel(list, bundle))
        }
    }

    /**
     * Its null initializer runs after the init block. This is harmless because the listener only
     * reads the field later.
     */
    private var viewModel: ImproveHomeValueViewModel? = null

    override fun bind(viewModel: ImproveHomeValueViewModel) {
        viewModel as ImproveHomeValueViewModel
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            binding.setData(viewModel)
            binding.lockView.bind(viewModel.valueCalculator)
            binding.executePendingBindings()
        }
    }

    companion object
}
