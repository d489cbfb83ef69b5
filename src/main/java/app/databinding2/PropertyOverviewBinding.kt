/*
 * Binds a PropertyCardItem view model to a property overview: image gallery, prev/next arrows,
 * sale and status labels, save button and footer container. mapBindings supplies 13 views, which
 * are split between the superclass constructor and init. Init also creates three click listeners
 * that route back into _internalCallbackOnClick. Model changes and invalidateAll set bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, recomputes the dependent values
 * and writes only the views whose masks match. Arrow clicks change selectedPosition on the model
 * and notify it, which loops back through the registration into a new rebind that scrolls the
 * gallery.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.overview.OverviewDetailsView
import com.veldavan.veldavan.propertyDetails.watchListSaveButton.WatchlistSaveButtonView
import app.analytics.EventCategory
import app.analytics.EventName
import app.generated.callback.OnClickListener
import app.listing.details.PropertyDetailsFormatter
import app.watchlist.images.PropertyImageAdapter
import app.photos.PropertyCardItem
import androidx.databinding.adapters.TextViewBindingAdapter
import lib.binding.view.ViewBindingAdapters

/**
 * Array indices 0–6 and 9–12 feed the superclass constructor, and 7 and 8 are read in init, so the
 * layout's slot order must stay fixed.
 */
class PropertyOverviewBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<out Any?>?
) : ViewPropertyDetailOverviewBinding(
    component, view, 1, os?.get(1) as ConstraintLayout,
    os?.get(9) as FrameLayout, os?.get(10) as ImageView,
    os?.get(4) as RecyclerView, os?.get(6) as FrameLayout,
    os?.get(3) as Button, os?.get(0) as FrameLayout,
    os?.get(11) as OverviewDetailsView, os?.get(2) as Button,
    os?.get(5) as WatchlistSaveButtonView, os?.get(12) as FrameLayout
), OnClickListener.Listener {
    /**
     * Asks mapBindings for 13 slots; viewIds maps the four views without binding expressions to
     * slots 9–12.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 13, null, viewIds))

    companion object {
        // Views without binding expressions, mapped to their index in the bindings array
        @JvmField
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.expandBar, 9)
            viewIds.put(R.id.expandImage, 10)
            viewIds.put(R.id.overviewDetailsView, 11)
            viewIds.put(R.id.watchlistButtonContainer, 12)
        }
    }

    /**
     * Bit 0x1 means the model was replaced or reported field 0. Bits 0x2 to 0x1000 each belong to
     * one field id in onChangeViewModel, and 0x2000 means a full rebind.
     */
    var mDirtyFlags: Long = -1

    val saleLabel: TextView
    val statusLabel: TextView
    val nextClickListener: View.OnClickListener
    val actionClickListener: View.OnClickListener
    val previousClickListener: View.OnClickListener

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2000 is in every mask and is also the only bit that reinstalls the click
            // listeners.
            mDirtyFlags = 0x2000L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setViewModel(viewModel: PropertyCardItem?) {
        // Registers the model under localFieldId 0 so its notifications reach onFieldChange.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            289 -> setViewModel(variable as PropertyCardItem?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as PropertyCardItem?, fieldId)
        }
        return false
    }

    /**
     * Each field id sets one bit. For example, field 193 sets 0x20, which matches only mask 0x2021
     * and triggers smoothScrollToPosition. Field 194 sets 0x40 and triggers the instant
     * scrollToPosition instead.
     */
    private fun onChangeViewModel(viewModel: PropertyCardItem?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            202 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            176 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            196 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            1 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            193 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            194 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            291 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            152 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            151 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            184 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            182 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            183 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false
    }

    // Callback ids: 1 = action, 2 = previous image, 3 = next image
    override fun _internalCallbackOnClick(index: Int, view: View?) {
        // Both arrow cases log the same event name and category and differ only in the direction
        // value.
        val category = EventCategory.PropertyDetails
        val eventName = EventName.ClickPropDetailsGalleryArrow
        if (index == 1) {
            val viewModel = viewModel
            if (viewModel != null) {
                // The action callback only emits Unit on the model's selectedSubject; whatever
                // handles it subscribes elsewhere.
                viewModel.selectedSubject.onNext(Unit)
            }
        } else if (index == 2) {
            val viewModel = viewModel
            if (viewModel != null) {
                val position = viewModel.selectedPosition
                // At position 0 nothing changes and no event is logged. From 3 the position
                // becomes 2, and the notification for field 194 returns through the registration
                // as bit 0x40, so the next pass calls scrollToPosition(2).
                if (position != 0) {
                    viewModel.selectedPosition = position - 1
                    viewModel.notifyPropertyChanged(194)
                    viewModel.analyticsUtility.logEvent(eventName, category,
                            hashMapOf("direction" to "decrement"))
                }
            }
        } else if (index == 3) {
            val viewModel = viewModel
            if (viewModel != null) {
                val adapter = viewModel.adapter
                // With a null adapter the position stays the same but the increment event is still
                // logged. At the last item, such as position 4 with 5 items, the early return
                // skips the event as well.
                if (adapter != null) {
                    if (viewModel.selectedPosition == adapter.itemCount - 1) {
                        return
                    }
                    viewModel.selectedPosition = viewModel.selectedPosition + 1
                    viewModel.notifyPropertyChanged(194)
                }
                viewModel.analyticsUtility.logEvent(eventName, category,
                        hashMapOf("direction" to "increment"))
            }
        }
    }

    override fun executeBindings() {
        var flag10 = false
        val dirtyFlags: Long
        var isRecyclerViewVisible: Int
        var nextArrowVisibility: Int
        var prevArrowVisibility: Int
        var endPosition: Int
        var startPosition: Int
        var adapter: PropertyImageAdapter?
        var defaultIndex: Int
        var isFooterContainerVisible: Int
        var isFooterContainerVisibleNumber = 0f
        var isStatusLabelVisible: Int
        var saleLabelText: String?
        var statusLabelText: String?
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = viewModel

        if ((dirtyFlags and 0x3FFFL) != 0L) {
            isRecyclerViewVisible = 0
            // The gallery is INVISIBLE (4) when the adapter is null or empty and VISIBLE (0) when
            // it has items.
            if ((dirtyFlags and 0x2009L) != 0L && viewModel != null) {
                val viewModelAdapter = viewModel.adapter
                isRecyclerViewVisible = 4
                if (viewModelAdapter != null && viewModelAdapter.itemCount > 0) {
                    isRecyclerViewVisible = 0
                }
            }
            // The save button is GONE (8) only for a LARGE card that is expanded; in every other
            // case it stays VISIBLE.
            endPosition = if ((dirtyFlags and 0x2081L) != 0L && viewModel != null
                    && viewModel.mode == PropertyCardItem.DisplayMode.LARGE && viewModel.isExpanded) {
                8
            } else {
                0
            }
            // The value passed to setViewDimension is -2 for LARGE mode and 1 for other modes, and
            // 0 when this mask misses.
            isFooterContainerVisible = if ((dirtyFlags and 0x2101L) != 0L && viewModel != null) {
                if (viewModel.mode == PropertyCardItem.DisplayMode.LARGE) -2 else 1
            } else {
                0
            }
            // Both values read selectedPosition but depend on different field bits, so each field
            // chooses between a smooth scroll and an instant scroll.
            defaultIndex = if ((dirtyFlags and 0x2021L) != 0L && viewModel != null) viewModel.selectedPosition else 0
            startPosition = if ((dirtyFlags and 0x2041L) != 0L && viewModel != null) viewModel.selectedPosition else 0
            nextArrowVisibility = if ((dirtyFlags and 0x2005L) != 0L && viewModel != null) viewModel.getNextArrowVisibility() else 0
            // Footer alpha is 1 for a collapsed card that is not SMALL and stays 0 otherwise.
            if ((dirtyFlags and 0x2201L) != 0L && viewModel != null
                    && viewModel.mode != PropertyCardItem.DisplayMode.SMALL && !viewModel.isExpanded) {
                isFooterContainerVisibleNumber = 1.0f
            }
            // The status label is GONE (8) when the model has no status text.
            isStatusLabelVisible = if ((dirtyFlags and 0x3001L) != 0L && viewModel != null && viewModel.statusLabelText == null) {
                8
            } else {
                0
            }
            adapter = if ((dirtyFlags and 0x2011L) != 0L && viewModel != null) viewModel.adapter else null
            saleLabelText = if ((dirtyFlags and 0x2401L) != 0L && viewModel != null) {
                val property = viewModel.property
                val propertySaleText = if (property != null) {
                    PropertyDetailsFormatter.soldOrOffMarketLabel(property.saleDate, property.salePrice,
                            property.latestListing?.status)
                } else {
                    null
                }
                // Falls back to the spatial search summary when the property gives no text
                propertySaleText ?: PropertyDetailsFormatter.soldOrOffMarketLabel(
                        viewModel.searchDetail?.summary?.saleDate,
                        viewModel.searchDetail?.summary?.salePrice?.toInt(),
                        viewModel.searchDetail?.summary?.mlsState?.listingStatus)
            } else {
                null
            }
            prevArrowVisibility = if ((dirtyFlags and 0x2003L) != 0L && viewModel != null) viewModel.getPrevArrowVisibility() else 0
            statusLabelText = if ((dirtyFlags and 0x2801L) != 0L && viewModel != null) viewModel.statusLabelText else null
        } else {
            isFooterContainerVisibleNumber = 0f
            statusLabelText = null
            adapter = null
            saleLabelText = null
            isRecyclerViewVisible = 0
            defaultIndex = 0
            startPosition = 0
            isFooterContainerVisible = 0
            isStatusLabelVisible = 0
            nextArrowVisibility = 0
            prevArrowVisibility = 0
            endPosition = 0
        }
        // Listeners are attached only on a full rebind, so a field change never rewires them.
        if ((dirtyFlags and 0x2000L) != 0L) {
            flag10 = true
        }
        if (flag10) {
            // Callback index 1 goes on rootLayout, 3 on actionButton and 2 on secondaryButton,
            // matching the indices given to the listeners in init.
            rootLayout.setOnClickListener(this.actionClickListener)
            actionButton.setOnClickListener(this.nextClickListener)
            secondaryButton.setOnClickListener(this.previousClickListener)
        }
        if ((dirtyFlags and 0x2009L) != 0L) {
            recyclerView.visibility = isRecyclerViewVisible
        }
        if ((dirtyFlags and 0x2011L) != 0L) {
            ViewBindingAdapters.setAdapter(recyclerView, adapter)
        }
        if ((dirtyFlags and 0x2021L) != 0L) {
            recyclerView.smoothScrollToPosition(defaultIndex)
        }
        if ((dirtyFlags and 0x2041L) != 0L) {
            recyclerView.scrollToPosition(startPosition)
        }
        if ((dirtyFlags and 0x2101L) != 0L) {
            ViewBindingAdapters.setViewDimension(footerContainer, isFooterContainerVisible)
        }
        // The alpha write is skipped on builds whose SDK int is below 11.
        if ((dirtyFlags and 0x2201L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            footerContainer.setAlpha(isFooterContainerVisibleNumber)
        }
        if ((dirtyFlags and 0x2401L) != 0L) {
            TextViewBindingAdapter.setText(this.saleLabel, saleLabelText)
        }
        if ((dirtyFlags and 0x2801L) != 0L) {
            TextViewBindingAdapter.setText(this.statusLabel, statusLabelText)
        }
        if ((dirtyFlags and 0x3001L) != 0L) {
            statusLabel.setVisibility(isStatusLabelVisible)
        }
        if ((dirtyFlags and 0x2005L) != 0L) {
            actionButton.setVisibility(nextArrowVisibility)
        }
        if ((dirtyFlags and 0x2003L) != 0L) {
            secondaryButton.setVisibility(prevArrowVisibility)
        }
        if ((dirtyFlags and 0x2081L) != 0L) {
            saveButton.setVisibility(endPosition)
        }
    }

    init {
        rootLayout.setTag(null)
        recyclerView.setTag(null)
        footerContainer.setTag(null)
        saleLabel = os?.get(7) as TextView
        saleLabel.setTag(null)
        statusLabel = os?.get(8) as TextView
        statusLabel.setTag(null)
        actionButton.setTag(null)
        loadingContainer.setTag(null)
        secondaryButton.setTag(null)
        saveButton.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)

        // The listeners must exist before invalidateAll, because the first rebind attaches them
        // through the 0x2000 bit.
        nextClickListener = OnClickListener(this, 3)
        actionClickListener = OnClickListener(this, 1)
        previousClickListener = OnClickListener(this, 2)

        invalidateAll()
    }
}
