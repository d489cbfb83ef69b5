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
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder {

    private val binding = ViewHomeOwnerHomeValueCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: HomeValueCardModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        binding.image.transitionName = "homeValue:Image"
        binding.imageText.transitionName = "homeValue:ImageText"
        binding.detailText.transitionName = "homeValue:TransitionDetailText"
        binding.fakeTransitionCard.transitionName = "homeValue:TransitionFakeCard"
        binding.divider.transitionName = "homeValue:Divider"

        binding.image.loadResource("avm_banner")

        setOnClickListener {
            val transitionParticipants = mutableListOf(
                binding.image to "homeValue:Image",
                binding.imageText to "homeValue:ImageText",
                binding.detailText to "homeValue:TransitionDetailText",
                binding.fakeTransitionCard to "homeValue:TransitionFakeCard",
                binding.divider to "homeValue:Divider"
            )
            transitionParticipants.addAll(binding.comparisonView.getTransitionPairs())
            viewModel?.apply {
                analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerAvmCard, AnalyticsTracker.EventCategory.Homeowner)
                val bundle = Bundle().apply {
                    homeOwnerPropertyModel.getHomeData()?.id?.apply { putString("homeId", this) }
                    putLong("addressId", homeOwnerPropertyModel.getProperty().address.id)
                }
                selectionCallback(HomeownerSelectionModel(transitionParticipants, bundle))
            }
        }
    }

    override fun bind(model: Any) {
        val newModel = model as HomeValueCardModel
        if (viewModel != newModel) {
            viewModel = newModel
            binding.viewModel = newModel
            binding.comparisonView.bind(newModel.propertyAdapter)
            binding.v()
        }
    }
}
