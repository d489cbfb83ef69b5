/*
 * Shows a property card in a list that takes a ReduceInterestViewModel through bind and reports a
 * tap to that model's selectionCallback. The init block gives the icon, title, description and
 * card fixed transition names. A tap pairs the same four views with those names and puts the
 * property's address id in a Bundle, so the receiver can run a shared-element transition.
 */
package app.homeowner.reduceinterest

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.ReduceInterestCardBinding
import app.homeowner.dashboard.HomeownerSelectionModel

class ReduceInterestCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ViewBinder<ReduceInterestViewModel> {
    private val binding: ReduceInterestCardBinding = ReduceInterestCardBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: ReduceInterestViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        // These names must stay equal to the strings paired with the same views in the click
        // handler, or the shared-element transition will not find its targets.
        with(binding) {
            icon.transitionName = "reduceInterest:Image"
            titleText.transitionName = "reduceInterest:ImageText"
            descriptionText.transitionName = "reduceInterest:TransitionDetailText"
            card.transitionName = "reduceInterest:TransitionFakeCard"
        }

        setOnClickListener {
            // A tap before the first bind does nothing, because viewModel is still null.
            viewModel?.let {
                val extras = listOf(
                    binding.icon to "reduceInterest:Image",
                    binding.titleText to "reduceInterest:ImageText",
                    binding.descriptionText to "reduceInterest:TransitionDetailText",
                    binding.card to "reduceInterest:TransitionFakeCard"
                )
                val payload = Bundle().apply {
                    putLong("addressId", it.property.address.id)
                }
                it.selectionCallback(HomeownerSelectionModel(extras, payload))
            }
        }
    }

    override fun bind(data: ReduceInterestViewModel) {
        val model = data as ReduceInterestViewModel
        // The view model class defines no equals of its own, so only a different instance causes a
        // rebind. Binding the same object again skips invalidateAll.
        if (viewModel != model) {
            viewModel = model
            binding.invalidateAll()
        }
    }

    companion object
}
