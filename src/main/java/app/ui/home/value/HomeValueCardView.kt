/*
 * Clickable card that shows a home value model and, when clicked, passes shared-element transition
 * pairs and an id bundle to the model's selection callback. The transition names set in init are
 * repeated word for word in the click list, so the two must stay in sync. bind replaces the model
 * only when it changes and then rebinds the comparison view from the model's property adapter.
 */
package app.ui.home.value

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import app.databinding2.ViewHomeOwnerHomeValueCardBinding
import app.homeowner.dashboard.HomeownerSelectionModel
import app.ui.util.loadResource

class HomeValueCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HomeValueCardModel> {

    private val binding = ViewHomeOwnerHomeValueCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: HomeValueCardModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        binding.iconImage.transitionName = "homeValue:Image"
        binding.valueText.transitionName = "homeValue:ImageText"
        binding.titleText.transitionName = "homeValue:TransitionDetailText"
        binding.card.transitionName = "homeValue:TransitionFakeCard"
        binding.container.transitionName = "homeValue:Divider"

        binding.iconImage.loadResource("avm_banner")

        setOnClickListener {
            // Each pair links a view to the name it was given in init; if a name differs, the
            // shared-element pairing no longer matches.
            val transitionParticipants = mutableListOf(
                binding.iconImage to "homeValue:Image",
                binding.valueText to "homeValue:ImageText",
                binding.titleText to "homeValue:TransitionDetailText",
                binding.card to "homeValue:TransitionFakeCard",
                binding.container to "homeValue:Divider"
            )
            // The comparison view's own pairs are added after the card's five.
            transitionParticipants.addAll(binding.comparisonView.getTransitionPairs())
            // If no model is bound yet, a click logs nothing and sends nothing.
            viewModel?.apply {
                analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerAvmCard, AnalyticsTracker.EventCategory.Homeowner)
                val bundle = Bundle().apply {
                    // homeId is added only when both homeData and its id are present; addressId is
                    // always added.
                    homeOwnerPropertyModel.homeData?.id?.apply { putString("homeId", this) }
                    putLong("addressId", homeOwnerPropertyModel.property.address.id)
                }
                selectionCallback(HomeownerSelectionModel(transitionParticipants, bundle))
            }
        }
    }

    override fun bind(model: HomeValueCardModel) {
        val newModel = model as HomeValueCardModel
        // An equal model is ignored, so the comparison view is not rebound for the same item.
        if (viewModel != newModel) {
            viewModel = newModel
            binding.setViewModel(newModel)
            // The comparison view is rebound only when the model changes, using the adapter the
            // model built once.
            binding.comparisonView.bind(newModel.propertyAdapter)
            binding.executePendingBindings()
        }
    }
}
