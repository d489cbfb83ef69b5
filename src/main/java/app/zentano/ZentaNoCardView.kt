/*
 * Card view for a property in a list, filling the full width with a height that wraps its content.
 * It inflates its binding into the frame and gives four child views fixed transition names. A
 * click turns the bound ZentaNoItem into a HomeownerSelectionModel and passes it to that item's
 * callback. bind must run before a click has any effect, since the listener reads the stored item.
 * The companion constants repeat the transition name strings used here.
 */
package app.zentano

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.ZentaNoCardBinding
import app.homeowner.dashboard.HomeownerSelectionModel

class ZentaNoCardView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<ZentaNoItem> {

    private var viewModel: ZentaNoItem? = null
    private val binding = ZentaNoCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Children may draw past this frame's edges and its padding.
        clipChildren = false
        clipToPadding = false

        // Each name here is repeated in the pairs built on click and in the companion constants,
        // so changing one means changing all three places.
        binding.iconView.transitionName = "zentaNo:Image"
        binding.titleView.transitionName = "zentaNo:ImageText"
        binding.descriptionView.transitionName = "zentaNo:TransitionDetailText"
        binding.cardView.transitionName = "zentaNo:TransitionFakeCard"

        // Before the first bind, viewModel is null and a click does nothing.
        setOnClickListener {
            viewModel?.let { model ->
                // Views shared with the transition to the selected screen
                val sharedElements = listOf(
                    binding.iconView to "zentaNo:Image",
                    binding.titleView to "zentaNo:ImageText",
                    binding.descriptionView to "zentaNo:TransitionDetailText",
                    binding.cardView to "zentaNo:TransitionFakeCard")

                val bundle = Bundle()
                // The selected property's address id is passed to the next screen under the key
                // "addressId".
                bundle.putLong("addressId", model.property.address.id)
                model.selectionCallback(HomeownerSelectionModel(sharedElements, bundle))
            }
        }
    }

    override fun bind(viewModel: ZentaNoItem) {
        // ZentaNoItem has no equals override, so this is an identity check; binding the same
        // instance again does nothing.
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            binding.executePendingBindings()
        }
    }

    companion object {
        const val IMAGE_SHARED_ELEMENT_NAME = "zentaNo:Image"
        const val IMAGET_TEXT_SHARED_ELEMENT_NAME = "zentaNo:ImageText"
        const val TRANSITION_DETAIL_TEXT_SHARED_ELEMENT_NAME = "zentaNo:TransitionDetailText"
        const val TRANSITION_FAKE_CARD_SHARED_ELEMENT_NAME = "zentaNo:TransitionFakeCard"
    }
}
