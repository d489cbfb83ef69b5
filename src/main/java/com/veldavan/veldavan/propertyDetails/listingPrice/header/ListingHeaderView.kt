/*
 * Displays a ListingPreviewViewModel as a full-width header. A click emits Unit on the view
 * model's selectedSubject. Binding a different view model disposes the previous one's
 * compositeDisposable before swapping. ON_DESTROY disposes the current one's. The view uses one
 * transition name, which getTransitionPairs returns.
 */
package com.veldavan.veldavan.propertyDetails.listingPrice.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.adapter.ViewBinder
import app.databinding2.ListingHeaderBinding
import c.a.a.b.listingpreview.ListingPreviewViewModel

class ListingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<ListingPreviewViewModel>, LifecycleObserver {

    private val binding = ListingHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: ListingPreviewViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Before bind, viewModel is null and a click emits nothing.
        setOnClickListener { this.viewModel?.selectedSubject?.onNext(Unit) }
        // The same name appears in getTransitionPairs, so the two must change together.
        transitionName = "transition:listingHeader"
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun bind(viewModel: ListingPreviewViewModel) {
        if (viewModel != this.viewModel) {
            // The outgoing view model's subscriptions stop before the new one takes over, so they
            // cannot keep updating this view.
            this.viewModel?.compositeDisposable?.dispose()
            this.viewModel = viewModel
            binding.setListing(viewModel)
            binding.executePendingBindings()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        viewModel?.compositeDisposable?.dispose()
    }

    fun getTransitionPairs(): List<Pair<View, String>> {
        // The single pair is this whole view, not any inner child.
        return mutableListOf(Pair(this as View, "transition:listingHeader"))
    }
}
