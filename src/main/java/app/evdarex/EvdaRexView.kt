/*
 * Renders one homeowner property card as a full-width FrameLayout whose layout is inflated through
 * data binding and whose content comes from a bound EvdaRexViewModel. bind stores the model,
 * pushes its price into the worth text and gives five child views transition names suffixed with
 * the item position. A click builds the same five view-name pairs plus property-details arguments
 * and hands them to the model's selection callback. The names set in bind and in the click handler
 * must stay identical.
 */
package app.evdarex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.EvdaRexViewBinding as ViewEvdaRexBinding
import app.gallery.grid.TransitionIds
import app.homeowner.dashboard.HomeownerSelectionModel
import app.propertydetails.PropertyDetailsFragment2.PdpContext
import app.propertydetails.PropertyDetailsFragment2

class EvdaRexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<EvdaRexViewModel> {

    /**
     * Inflating with attachToParent true adds the layout as this FrameLayout's child, so no
     * separate addView is needed.
     */
    private val binding: ViewEvdaRexBinding = ViewEvdaRexBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Null until the first bind, so clicks before then do nothing.
     */
    private var viewModel: EvdaRexViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        clipChildren = false
        clipToPadding = false

        setOnClickListener {
            viewModel?.let {
                // Each pair must match the transitionName set in bind, for example position 3
                // gives "evdaRex:Address3", or that view has no partner in the transition.
                val sharedViews = listOf(
                    binding.addressText to "evdaRex:Address${it.position}",
                    binding.homeWorthLabel to "evdaRex:WorthLabel${it.position}",
                    binding.homeWorthText to "evdaRex:WorthText${it.position}",
                    binding.transparentBackground to "evdaRex:TransparentBackground${it.position}",
                    binding.image to TransitionIds.generateImageTransitionIdForPosition(
                        0,
                        it.position
                    )
                )

                val args = PropertyDetailsFragment2.createArguments(
                    it.property.address.id, 0, PdpContext.Home
                )
                // The item position is added to the details arguments under "transitionPosition".
                args.putInt("transitionPosition", it.position)
                it.selectionCallback(HomeownerSelectionModel(sharedViews, args))
            }
        }
    }

    override fun bind(viewModel: EvdaRexViewModel) {
        // Binding the same model again returns early, so the price and transition names keep their
        // current values.
        if (this.viewModel == viewModel) return
        this.viewModel = viewModel
        binding.setViewModel(viewModel)
        binding.homeWorthText.bind(viewModel.price)
        // Forces pending data-binding updates to apply now, not on the next frame.
        binding.executePendingBindings()

        // Add shared element transition names (unique for each list item)
        binding.addressText.transitionName = "evdaRex:Address${viewModel.position}"
        binding.homeWorthLabel.transitionName = "evdaRex:WorthLabel${viewModel.position}"
        binding.homeWorthText.transitionName = "evdaRex:WorthText${viewModel.position}"
        binding.transparentBackground.transitionName =
            "evdaRex:TransparentBackground${viewModel.position}"
        // Uses the same generator call with 0 as the click handler, so the image name matches its
        // shared-view pair.
        binding.image.transitionName =
            TransitionIds.generateImageTransitionIdForPosition(
                0,
                viewModel.position
            )
    }
}
