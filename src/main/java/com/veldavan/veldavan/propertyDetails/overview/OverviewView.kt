/*
 * Renders a property card: a horizontal photo gallery driven by a PropertyCardItem, plus header,
 * save button and address header views. bind stores the item, feeds it to the data binding and
 * child views, restores the gallery position and sizes the gallery by display mode. While an item
 * is bound, gallery scrolls write the position and scroll state back into it. The transition
 * getters read this live state, so they reflect the item and views at the moment they are read.
 */
package com.veldavan.veldavan.propertyDetails.overview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import app.databinding2.ViewPropertyDetailOverviewBinding
import app.list.ScrollPositionObserver
import app.photos.PropertyCardItem
import app.ui.util.onPreRender
import com.veldavan.veldavan.R

class OverviewView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<PropertyCardItem> {

    private val binding = ViewPropertyDetailOverviewBinding.inflate(
            LayoutInflater.from(context), this, true
    ).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false

        // Each position the observer reports becomes the item's current position and is logged as
        // a gallery swipe. Nothing is recorded before bind sets viewModel.
        ScrollPositionObserver(null) {
            val itemPosition = it
            this@OverviewView.viewModel?.setPosition(itemPosition)
            this@OverviewView.viewModel?.analyticsUtility?.logEvent(AnalyticsTracker.EventName.ClickPropDetailsGallerySwipe, AnalyticsTracker.EventCategory.PropertyDetails)
        }.attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                this@OverviewView.viewModel?.scrollState?.onNext(newState)
            }
        })

        // These names must equal the strings used in the pair getters below, or the transitions
        // will not match views.
        secondaryButton.transitionName = "overview:previousButton"
        actionButton.transitionName = "overview:nextButton"
        saveButton.transitionName = "overview:watchlistButton"
        footerContainer.transitionName = "overview:listingLabel"
        headerContainer.transitionName = "overview:expandBar"
    }

    /**
     * Returns an empty list when no item is bound. Otherwise it holds the image pairs, plus the
     * listing label only when the property is off market.
     */
    private val conditionalPairs: List<Pair<View, String>>
        get() {
            val list = mutableListOf<Pair<View, String>>()
            viewModel?.let {
                list.addAll(imageTransitionPairs)
                if (!it.isOnMarket) {
                    list.add(Pair(binding.footerContainer, "overview:listingLabel"))
                }
            }

            return list
        }

    private var viewModel: PropertyCardItem? = null

    private val imageTransitionPairs: List<Pair<View, String>>
        get() {
            val item = viewModel ?: return emptyList()
            val list = mutableListOf<Pair<View, String>>()
            // gallery image views carry ids offset by the current image index
            val imageId = item.currentIndex + 1018246219
            val imageView = findViewById<ImageView>(imageId)
            if (null != imageView) {
                list.add(Pair(imageView, "transition:propertyImage" + item.currentIndex))
            }
            val mlsAttributionImageId = item.currentIndex + 696867253
            val mlsImageView = findViewById<ImageView>(mlsAttributionImageId)
            if (null != mlsImageView) {
                list.add(Pair(mlsImageView, "transition:mlsAttributionImage" + item.currentIndex))
            }

            return list
        }

    /**
     * An arrow button is added only while the item reports it visible, so hidden arrows never join
     * a transition.
     */
    private val previousNextButtonTransitionPairs: List<Pair<View, String>>
        get() {
            val list = mutableListOf<Pair<View, String>>()

            viewModel?.let {
                if (it.getPrevArrowVisibility() == View.VISIBLE) {
                    list.add(Pair(binding.secondaryButton, "overview:previousButton"))
                }
                if (it.getNextArrowVisibility() == View.VISIBLE) {
                    list.add(Pair(binding.actionButton, "overview:nextButton"))
                }
            }

            return list
        }

    /**
     * Clones the root layout's current constraints, changes only the gallery's dimension ratio to
     * the large-mode or preview string resource, then applies them back.
     */
    private fun setPhotosConstraint(viewModel: PropertyCardItem) {
        val constraints = ConstraintSet().apply {
            clone(binding.rootLayout)
            val ratioString = when (viewModel.mode) {
                PropertyCardItem.DisplayMode.LARGE -> viewModel.resourcesLazy.value.getString(R.string.property_detail_image_aspect)
                else -> viewModel.resourcesLazy.value.getString(R.string.property_preview_image_aspect)
            }
            setDimensionRatio(R.id.recyclerView, ratioString)
        }
        constraints.applyTo(binding.rootLayout)
    }

    override fun bind(viewModel: PropertyCardItem) {
        // Binding an equal item again is skipped, so the gallery is not scrolled back to the saved
        // position.
        if (this.viewModel == viewModel) return
        this.viewModel = viewModel

        with(binding) {
            this.setViewModel(viewModel)
            this.overviewView.bind(viewModel.headerItem)
            this.saveButton.bind(viewModel.cardConfig)

            // Scrolls to the saved position only once the item has an adapter.
            viewModel.adapter?.let {
                binding.recyclerView.scrollToPosition(viewModel.selectedPosition)
            }

            // Signals the item's imagesReady once the gallery is about to draw.
            binding.recyclerView.onPreRender { viewModel.imagesReady.onSuccess(Unit) }

            setPhotosConstraint(viewModel)

            if (viewModel.mode == PropertyCardItem.DisplayMode.LARGE && viewModel.isOnMarket) {
                binding.saveButton.transitionName = null
            }

            // Applies the binding now instead of on the next frame, so the views are up to date
            // before any transition pairs are read.
            executePendingBindings()
        }
    }

    /**
     * Gallery-only set: image, listing label and arrow pairs, without the header, save button or
     * address pairs.
     */
    val galleryTransitionPairs: List<Pair<View, String>>
        get() {
            val pairs = mutableListOf<Pair<View, String>>()
            pairs.addAll(conditionalPairs)
            pairs.addAll(previousNextButtonTransitionPairs)
            return pairs
        }

    /**
     * Full set: for an off-market item with both arrows visible and both image views found, this
     * gives 2 + 5 + 3 + 2 = 12 pairs.
     */
    val transitionPairs: List<Pair<View, String>>
        get() {
            val pairs = mutableListOf<Pair<View, String>>()
            pairs.add(Pair(binding.headerContainer, "overview:expandBar"))
            pairs.add(Pair(binding.saveButton, "overview:watchlistButton"))
            pairs.addAll(binding.overviewView.transitionPairs)
            pairs.addAll(conditionalPairs)
            pairs.addAll(previousNextButtonTransitionPairs)
            return pairs
        }
}
