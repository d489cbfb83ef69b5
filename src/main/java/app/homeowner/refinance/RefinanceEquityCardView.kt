/*
 * Shows a refinance card that binds a RefinanceEquityItem and passes the item on to the
 * estimated-payment and lock sub-views. A tap is ignored while the item's payment info shows the
 * verification lock. Otherwise it logs an analytics event and gathers shared-element pairs,
 * including those of the estimated-payment view. It then calls selectionCallback with the home id
 * in a Bundle.
 */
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
import app.ui.util.loadResource
import app.databinding2.RefinanceEquityCardBinding
import app.homeowner.dashboard.HomeownerSelectionModel

class RefinanceEquityCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ViewBinder<RefinanceEquityItem> {
    private val binding: RefinanceEquityCardBinding = RefinanceEquityCardBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: RefinanceEquityItem? = null

    init {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        // These names must match the strings paired with the same views in the click handler
        // below.
        with(binding) {
            iconImage.transitionName = "refinance:Image"
            titleText.transitionName = "refinance:ImageText"
            cardContainer.transitionName = "refinance:TransitionFakeCard"
            valueText.transitionName = "refinance:TransitionDetailText"
            content.transitionName = "refinance:Divider"
        }

        setOnClickListener {
            // Clicks are ignored while the verification lock is visible
            if (viewModel?.paymentInfo?.verifiedVisibility != View.VISIBLE) {

                val extras = mutableListOf(
                    binding.iconImage to "refinance:Image",
                    binding.titleText to "refinance:ImageText",
                    binding.cardContainer to "refinance:TransitionFakeCard",
                    binding.valueText to "refinance:TransitionDetailText",
                    binding.content to "refinance:Divider").apply {
                    // The estimated-payment child view adds its own shared-element pairs, so its
                    // inner views can take part in the transition too.
                    addAll(binding.estimatedPayment.getBindingSharedElements())
                }
                viewModel?.let {
                    // The event is logged before the home id check, so a tap is counted even when
                    // no selection follows.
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
        // The icon is loaded once here, not in bind, because it does not depend on the item.
        binding.iconImage.loadResource("refinance_image")
    }

    override fun bind(data: RefinanceEquityItem) {
        val model = data as RefinanceEquityItem
        // Only a different item instance is pushed into the binding and the two child views.
        // Rebinding the same object skips all of this.
        if (viewModel != model) {
            viewModel = model
            binding.setModel(model)
            binding.estimatedPayment.bind(model.detailItem)
            binding.lockView.bind(model.paymentInfo)
            binding.invalidateAll()
        }
    }

    companion object
}
