/*
 * Shows a home's equity summary as a full-width card and, when tapped, passes shared-element
 * transition pairs and a bundle holding the home id to the view model's selection callback. The
 * init block names the animated views and installs the click handler. The handler reads
 * `viewModel`, which only `bind` sets, so a tap before binding builds the pair list and then
 * stops. The nested `equityView` and `lockView` are bound from the same view model's `equityModel`
 * and `cardController`.
 */
package app.homeowner.equity.card

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.EquityCardViewBinding
import app.homeowner.dashboard.HomeownerSelectionModel
import app.ui.util.loadResource
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName

class EquityCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<EquityCardViewModel> {

    /**
     * Inflating with attachToParent true adds the layout as this frame's child; the card itself is
     * then sized to match the parent's width and wrap its content, and clipping is turned off on
     * the card.
     */
    val binding =
        EquityCardViewBinding.inflate(LayoutInflater.from(context), this, true)
            .apply {
                this@EquityCardView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this@EquityCardView.clipChildren = false
                this@EquityCardView.clipToPadding = false
            }

    var viewModel: EquityCardViewModel? = null

    init {
        binding.iconView.run {
            // These transition names must match the strings paired with the same views in the
            // click handler below, or the shared-element animation has nothing to match.
            transitionName = "equity:Image"
            loadResource("equity_banner")
        }

        binding.labelView.transitionName = "equity:ImageText"

        binding.cardView.transitionName = "equity:TransitionFakeCard"
        setOnClickListener {
            // While `cardController` reports `verifiedVisibility` as VISIBLE the tap does nothing
            // at all; `lockView` is bound to that same controller.
            if (viewModel?.cardController?.verifiedVisibility == View.VISIBLE) return@setOnClickListener
            val transitionPairs = mutableListOf(
                Pair(binding.iconView as View, "equity:Image"),
                Pair(binding.labelView as View, "equity:ImageText"),
                Pair(binding.cardView as View, "equity:TransitionFakeCard")
            ).apply {
                // The four children of the nested equity view are added so that they animate too,
                // giving seven pairs in all.
                val equityView = binding.equityView
                addAll(
                    mutableListOf(
                        Pair(equityView.binding.titleText as View, "equityEarn:estimatedLabel"),
                        Pair(equityView.binding.valueText as View, "equityEarn:estimated"),
                        Pair(equityView.binding.subtitleText as View, "equityEarn:detailText"),
                        Pair(equityView.binding.container as View, "equityEarn:Divider")
                    )
                )
            }

            // Without a bound view model nothing is logged or sent; with one, the click is logged
            // before the home id check, so a model lacking `homeData` still records the event but
            // never calls `selectionCallback`.
            viewModel?.apply {
                analyticsUtility.logEvent(
                    EventName.ClickOwnerEquityCard,
                    EventCategory.Homeowner
                )

                val propertyId = model.homeData?.id ?: return@setOnClickListener
                selectionCallback(
                        HomeownerSelectionModel(
                            transitionPairs,
                            Bundle().apply { putString("homeId", propertyId) }
                        )
                )
            }
        }
    }

    override fun bind(viewModel: EquityCardViewModel) {
        // Passing the same view model again skips all rebinding; `executePendingBindings` applies
        // the data binding at once so the views show the new model immediately.
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            binding.apply {
                setViewModel(viewModel)
                equityView.bind(viewModel.equityModel)
                lockView.bind(viewModel.cardController)
                executePendingBindings()
            }
        }
    }

    companion object
}
