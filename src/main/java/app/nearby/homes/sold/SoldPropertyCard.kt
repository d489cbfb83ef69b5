/*
 * Card view for one recently sold property that fills its binding from a SearchPropertyItem and
 * opens that property's details when tapped. bind stores the item that the click listener later
 * reads, so the card responds to taps only once it has been bound.
 */
package app.nearby.homes.sold

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.analytics.EventCategory
import app.analytics.EventName
import app.databinding2.NearbyRecentlySoldViewBinding
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity

class SoldPropertyCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<SearchPropertyItem> {
	private var viewModel: SearchPropertyItem? = null
	private val binding: NearbyRecentlySoldViewBinding = NearbyRecentlySoldViewBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		setOnClickListener {
			// The model is read at click time, so a tap before bind does nothing; otherwise it
			// logs the homeowner event and starts the details screen for the address id.
			viewModel?.let { model ->
				model.analyticsUtility.logEvent(EventName.ClickOwnerSalesProperty, EventCategory.Homeowner)
				val intent = PropertyDetailsActivity.createIntent(context, model.searchDetail.address.id)
				context.startActivity(intent)
			}
		}
	}

	override fun bind(item: SearchPropertyItem) {
		val inValue = item as SearchPropertyItem
		if (viewModel != inValue) {
			viewModel = inValue

			// Transition names are set only once images are loaded, so shared element transitions
			// can use these views only from then on.
			if (inValue.imagesLoaded) {
				binding.photoView.transitionName = "nearbyHome:TransitionNearbyHomeImage"
				binding.priceView.transitionName = "nearbyHomes:TransitionSoldPriceText"
				binding.dateView.transitionName = "nearbyHomes:TransitionSoldOnText"
				binding.photoView.transitionName = "nearbyHome:TransitionNearbyHomeImage"
			}

			binding.setViewModel(inValue)

			binding.executePendingBindings()
		}
	}
}
