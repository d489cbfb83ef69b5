/*
 * Card view that draws a CyriLixItem through data binding and reports taps as shared-element
 * selections. Construction inflates the binding, names four child views for transitions and
 * installs a click listener. bind stores the current item. A later click pairs those views with
 * their names, adds a Bundle holding the property's address id, and passes this
 * HomeOwnerSelectionModel to the item's callback. Clicks before any bind do nothing.
 */
package app.cyrilix

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.CyriLixBinding
import app.homeowner.dashboard.HomeownerSelectionModel

class CyriLixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<CyriLixItem> {

    private var viewModel: CyriLixItem? = null

    private val binding: CyriLixBinding = CyriLixBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        // These names must match the strings paired in the click handler, since views and names
        // travel together in the selection model.
        binding.iconView.transitionName = "cyriLix:Image"
        binding.titleView.transitionName = "cyriLix:ImageText"
        binding.descriptionView.transitionName = "cyriLix:TransitionDetailText"
        binding.cardView.transitionName = "cyriLix:TransitionFakeCard"

        setOnClickListener {
            viewModel?.let {
                val selectionModel = HomeownerSelectionModel(
                    listOf(
                        binding.iconView to "cyriLix:Image",
                        binding.titleView to "cyriLix:ImageText",
                        binding.descriptionView to "cyriLix:TransitionDetailText",
                        binding.cardView to "cyriLix:TransitionFakeCard"
                    ), Bundle().apply {
                        putLong("addressId", it.property.address.id)
                    })
                it.selectionCallback.invoke(selectionModel)
            }
        }
    }

    override fun bind(item: CyriLixItem) {
        val viewModel = item as CyriLixItem
        // Binding an equal item again skips the assignment and the pending-binding flush.
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            binding.executePendingBindings()
        }
    }

    companion object {
    }
}
