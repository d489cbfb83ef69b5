package app.nearby.homes.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.NearbyHomesHeaderBinding

class NearbyHomesHeaderView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<NearbyHomesHeaderItem> {

	private var viewModel: NearbyHomesHeaderItem? = null
	private val binding: NearbyHomesHeaderBinding = NearbyHomesHeaderBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)

		binding.titleText.transitionName = "nearbyHomes:ImageText"
		binding.subtitleText.transitionName = "nearbyHomes:TransitionDetailText"
		binding.actionContainer.transitionName = "nearbyHome:Divider"
	}

	override fun bind(item: NearbyHomesHeaderItem) {
		val inValue = item
		if (viewModel != inValue) {
			viewModel = inValue
			binding.setModel(inValue)
			binding.executePendingBindings()
		}
	}
}
