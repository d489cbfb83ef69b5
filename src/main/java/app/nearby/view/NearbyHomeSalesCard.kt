package app.nearby.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.databinding.ViewNearbyHomeSalesCardBinding
import app.homeowner.dashboard.HomeownerSelectionModel
import app.ui.util.loadResource

class NearbyHomeSalesCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewBinder {

    private val binding : ViewNearbyHomeSalesCardBinding
    private var viewModel : NearbyHomeItem? = null

    init {
        binding = ViewNearbyHomeSalesCardBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        binding.image.transitionName = "nearbyHomes:Image"
        binding.imageText.transitionName = "nearbyHomes:ImageText"
        binding.detailText.transitionName = "nearbyHomes:TransitionDetailText"
        binding.fakeTransitionCard.transitionName = "nearbyHomes:TransitionFakeCard"
        binding.dateText.transitionName = "nearbyHomes:TransitionSoldOnText"
        binding.priceText.transitionName = "nearbyHomes:TransitionSoldPriceText"
        binding.homeImage.transitionName = "nearbyHome:TransitionNearbyHomeImage"
        binding.divider.transitionName = "nearbyHome:Divider"
        binding.image.loadResource("market_banner")
        setOnClickListener {
            if (viewModel == null || viewModel?.searchDetail != null) {
                viewModel?.let {
                    val pairs = listOf<Pair<View, String>>(
                            Pair(binding.image, "nearbyHomes:Image"),
                            Pair(binding.imageText, "nearbyHomes:ImageText"),
                            Pair(binding.detailText, "nearbyHomes:TransitionDetailText"),
                            Pair(binding.fakeTransitionCard, "nearbyHomes:TransitionFakeCard"),
                            Pair(binding.dateText, "nearbyHomes:TransitionSoldOnText"),
                            Pair(binding.priceText, "nearbyHomes:TransitionSoldPriceText"),
                            Pair(binding.homeImage, "nearbyHome:TransitionNearbyHomeImage"),
                            Pair(binding.divider, "nearbyHome:Divider")
                    )

                    val bundle = Bundle()
                    it.homeProperty.homeData?.let { home -> home.id?.let { homeId -> bundle.putString("homeId", homeId) } }
                    it.analyticsUtility.logEvent(EventName.ClickOwnerSalesCard, EventCategory.Homeowner)
                    bundle.putLong("addressId", it.homeProperty.property.address.id)
                    it.selectionCallback(HomeownerSelectionModel(pairs, bundle))
                }
            }
        }
    }

    override fun bind(data: Any) {
        val newViewModel = data as NearbyHomeItem

        if (this.viewModel != newViewModel) {
            this.viewModel = newViewModel
            binding.homeSale = newViewModel
            binding.v()
        }
    }
}
