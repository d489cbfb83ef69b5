package app.homeowner.refinance

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import app.common.util.loadResource
import app.databinding2.ViewRefinanceEquityCardBinding
import app.homeowner.dashboard.HomeownerSelectionModel

class RefinanceEquityCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ViewBinder {
    private val binding: ViewRefinanceEquityCardBinding = ViewRefinanceEquityCardBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: RefinanceEquityItem? = null

    init {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        with(binding) {
            image.transitionName = "refinance:Image"
            imageText.transitionName = "refinance:ImageText"
            fakeTransitionCard.transitionName = "refinance:TransitionFakeCard"
            detailText.transitionName = "refinance:TransitionDetailText"
            divider.transitionName = "refinance:Divider"
        }

        setOnClickListener {
            // Clicks are ignored while the verification lock is visible
            if (viewModel?.paymentInfo?.verifiedVisibility != View.VISIBLE) {

                val extras = mutableListOf(
                    binding.image to "refinance:Image",
                    binding.imageText to "refinance:ImageText",
                    binding.fakeTransitionCard to "refinance:TransitionFakeCard",
                    binding.detailText to "refinance:TransitionDetailText",
                    binding.divider to "refinance:Divider").apply {
                    addAll(binding.estimatedPayment.getBindingSharedElements())
                }
                viewModel?.let {
                    it.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerRefiCard, AnalyticsTracker.EventCategory.Homeowner)
                    val payload = Bundle()
                    // The selection is only reported when the home has an id
                    it.model.homeData?.id?.let { homeId ->
                        payload.putString("homeId", homeId)
                        it.selectionCallback(HomeownerSelectionModel(extras, payload))
                    }
                }
            }
        }
        binding.image.loadResource("refinance_image")
    }

    override fun bind(data: Any) {
        val model = data as RefinanceEquityItem
        if (viewModel != model) {
            viewModel = model
            binding.model = model
            binding.estimatedPayment.bind(model.detailItem)
            binding.lockView.bind(model.paymentInfo)
            binding.invalidateAll()
        }
    }

    companion object
}
