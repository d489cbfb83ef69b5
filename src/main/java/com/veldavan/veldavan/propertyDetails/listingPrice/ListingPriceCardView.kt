/*
 * Renders the listing price card for a MortgageItem and passes its sub-view-models to the header,
 * save and ignore children. Clicking the header or the card invokes the item's callback. Clicking
 * the footer shares the property's address slug through a chooser and logs an analytics event.
 * Five inner views get fixed transition names in init, and getTransitionPairs returns the same
 * view and name pairs for a shared-element transition. On ON_DESTROY the bound item's disposables
 * are cleared.
 */
package com.veldavan.veldavan.propertyDetails.listingPrice

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.veldavan.veldavan.R
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import app.property.mortgage.MortgageItem
import app.databinding2.ViewListingPriceCardBinding

class ListingPriceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<MortgageItem>, LifecycleObserver {

    private var viewModel: MortgageItem? = null
    private val binding =
        ViewListingPriceCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Set at construction so the card fills its parent's width when added without params; a
        // parent that adds it with its own params replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
        binding.footerLayout.setOnClickListener {
            // Nothing is shared when the property, its address or its slug is null.
            viewModel?.property?.address?.slug?.let {
                // The slug is formatted into the check_out_property string to build the shared
                // text.
                val message: String = context.resources.getString(R.string.check_out_property, it)
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, message)
                ContextCompat.startActivity(context, Intent.createChooser(shareIntent, context.resources.getString(R.string.share_property)), null)
            }
            // The event is logged on every footer click, including when no slug exists and nothing
            // was shared.
            viewModel?.analyticsUtility?.logEvent(AnalyticsTracker.EventName.ClickPropDetailsShare, AnalyticsTracker.EventCategory.PropertyDetails)
        }
        // Ids 0 and 1 take different branches in ClickHandler, but both invoke the same callback.
        binding.headerView.setOnClickListener(ClickHandler(0, this))
        binding.root.setOnClickListener(ClickHandler(1, this))
        // The binding's views by their layout ids: priceCard is the card, priceContainer holds the listing
        // header, contentLayout is buttonLayout, container is fakeTransitionBackground, titleText the attribution
        binding.priceCard.transitionName = "transition:backgroundCard"
        binding.priceContainer.transitionName = "listingPriceCard:listingHeader"
        binding.contentLayout.transitionName = "listingPriceCard:buttons"
        binding.container.transitionName = "transition:background"
        binding.titleText.transitionName = "listingPriceCard:attributionText"
        clipChildren = false
        clipToPadding = false
    }

    override fun bind(viewModel: MortgageItem) {
        val listingPriceCardViewModel: MortgageItem = viewModel
        // Binding an item equal to the current one skips all work, so rebinding an unchanged item
        // does not rebind the three children.
        if (listingPriceCardViewModel != this.viewModel) {
            this.viewModel = listingPriceCardViewModel
            binding.setViewModel(listingPriceCardViewModel)
            binding.headerView.bind(listingPriceCardViewModel.mortgageViewModel)
            binding.saveButton.bind(listingPriceCardViewModel.saveButtonViewModel)
            binding.ignoreButton.bind(listingPriceCardViewModel.propertyTracker)
            // Applies the data-binding changes now instead of on the next frame, so the card's
            // content and size are current right after bind.
            binding.executePendingBindings()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Only the item bound at destroy time is cleared; items replaced earlier by bind are not
        // touched here.
        viewModel?.disposables?.clear()
    }

    /**
     * Each name must stay identical to the transitionName set in init, or the pair will not match
     * a same-named view in the destination.
     */
    fun getTransitionPairs(): List<Pair<View, String>> {
        val uxPairs = ArrayList<Pair<View, String>>()
        uxPairs.add(Pair(binding.priceCard, "transition:backgroundCard"))
        uxPairs.add(Pair(binding.priceContainer, "listingPriceCard:listingHeader"))
        uxPairs.add(Pair(binding.contentLayout, "listingPriceCard:buttons"))
        uxPairs.add(Pair(binding.container, "transition:background"))
        uxPairs.add(Pair(binding.titleText, "listingPriceCard:attributionText"))
        return uxPairs
    }

    /**
     * Casts owner to ListingPriceCardView on each click; id 0 or 1 invokes the bound item's
     * callback, and any other id throws NullPointerException.
     */
    class ClickHandler(private val id: Int, private val owner: Any) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (id) {
                0 -> {
                    (owner as ListingPriceCardView).viewModel?.callback?.invoke()
                }
                1 -> {
                    (owner as ListingPriceCardView).viewModel?.callback?.invoke()
                }
                else -> throw NullPointerException()
            }
        }
    }
}
