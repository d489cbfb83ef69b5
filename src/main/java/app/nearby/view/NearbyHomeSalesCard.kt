/*
 * Shows one nearby-home sales card bound to a NearbyHomeItem through data binding. Construction
 * inflates the layout into this frame, gives eight child views shared-element transition names and
 * installs a click handler; bind later swaps in the view model. On a click, the same names are
 * paired with their views and sent, together with a bundle of ids, through the item's selection
 * callback, so the receiving screen can match each view by name.
 */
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
import app.databinding2.NearbyHomeSalesCardBinding
import app.homeowner.dashboard.HomeownerSelectionModel
import app.ui.util.loadResource

class NearbyHomeSalesCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<NearbyHomeItem> {

    private val binding : NearbyHomeSalesCardBinding
    /**
     * Null until the first bind, and while it is null clicks do nothing.
     */
    private var viewModel : NearbyHomeItem? = null

    init {
        binding = NearbyHomeSalesCardBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Turning clipping off lets children draw beyond this frame's bounds and padding.
        clipChildren = false
        clipToPadding = false

        // Each name here must match the string paired with the same view in the click handler
        // below.
        binding.iconImage.transitionName = "nearbyHomes:Image"
        binding.titleText.transitionName = "nearbyHomes:ImageText"
        binding.subtitleText.transitionName = "nearbyHomes:TransitionDetailText"
        binding.card.transitionName = "nearbyHomes:TransitionFakeCard"
        binding.dateText.transitionName = "nearbyHomes:TransitionSoldOnText"
        binding.priceText.transitionName = "nearbyHomes:TransitionSoldPriceText"
        binding.photoImage.transitionName = "nearbyHome:TransitionNearbyHomeImage"
        binding.infoContainer.transitionName = "nearbyHome:Divider"
        binding.iconImage.loadResource("market_banner")
        setOnClickListener {
            // A click is acted on only once searchDetail has been set, for example by
            // LoadResultConsumer; before that, taps on the card are ignored.
            if (viewModel == null || viewModel?.searchDetail != null) {
                viewModel?.let {
                    val pairs = listOf<Pair<View, String>>(
                            Pair(binding.iconImage, "nearbyHomes:Image"),
                            Pair(binding.titleText, "nearbyHomes:ImageText"),
                            Pair(binding.subtitleText, "nearbyHomes:TransitionDetailText"),
                            Pair(binding.card, "nearbyHomes:TransitionFakeCard"),
                            Pair(binding.dateText, "nearbyHomes:TransitionSoldOnText"),
                            Pair(binding.priceText, "nearbyHomes:TransitionSoldPriceText"),
                            Pair(binding.photoImage, "nearbyHome:TransitionNearbyHomeImage"),
                            Pair(binding.infoContainer, "nearbyHome:Divider")
                    )

                    val bundle = Bundle()
                    // homeId is added only when both homeData and its id are non-null, while
                    // addressId is always added.
                    it.homeProperty.homeData?.let { home -> home.id?.let { homeId -> bundle.putString("homeId", homeId) } }
                    it.analyticsUtility.logEvent(EventName.ClickOwnerSalesCard, EventCategory.Homeowner)
                    bundle.putLong("addressId", it.homeProperty.property.address.id)
                    it.selectionCallback(HomeownerSelectionModel(pairs, bundle))
                }
            }
        }
    }

    override fun bind(data: NearbyHomeItem) {
        val newViewModel = data as NearbyHomeItem

        // Binding the same item again skips the work; executePendingBindings applies a new item at
        // once instead of on the next frame.
        if (this.viewModel != newViewModel) {
            this.viewModel = newViewModel
            binding.setItem(newViewModel)
            binding.executePendingBindings()
        }
    }
}
