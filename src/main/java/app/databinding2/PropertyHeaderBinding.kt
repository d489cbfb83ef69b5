/*
 * Binds a MortgageItem to a listing price card. It sets the card background by theme, pads the
 * price container when mortgage data is enabled, dims mlsLogo and mlsName for ignored items, and
 * writes a "Courtesy of" line naming the property's mls. Observed changes and setViewModel set
 * bits in mDirtyFlags. executeBindings reads and clears them under a lock, computes each value
 * only when its mask is touched, and then applies those values to the views.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import app.property.mortgage.MortgageItem
import app.theme.ThemeState
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.ignorePropertyButton.IgnorePropertyButtonView
import com.veldavan.veldavan.propertyDetails.listingPrice.header.ListingHeaderView
import com.veldavan.veldavan.propertyDetails.watchListSaveButton.WatchlistSaveButtonView

class PropertyHeaderBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewListingPriceCardBinding(
    bindingComponent,
    view,
    1,
    bindings[5] as TextView?,
    bindings[8] as LinearLayout?,
    bindings[1] as CardView?,
    bindings[6] as FrameLayout?,
    bindings[11] as IgnorePropertyButtonView?,
    bindings[7] as ListingHeaderView?,
    bindings[2] as FrameLayout?,
    bindings[0] as FrameLayout?,
    bindings[9] as LinearLayout?,
    bindings[10] as WatchlistSaveButtonView?
) {
    /**
     * Pending-change bits: 1 is the whole item, 2, 4, 8 and 0x10 are fields 36, 2, 115 and 19, and
     * 0x20 is a full rebind. The background uses mask 0x23, padding 0x25, alpha 0x29 and the
     * courtesy text 0x31; each mask is its field bit plus 1 and 0x20.
     */
    private var mDirtyFlags = -1L
    val mlsLogo: ImageView = bindings[3] as ImageView
    val mlsName: TextView = bindings[4] as TextView

    init {
        this.titleText.setTag(null)
        this.priceCard.setTag(null)
        this.priceContainer.setTag(null)
        this.detailsContainer.setTag(null)
        this.mlsLogo.setTag(null)
        this.mlsName.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds)
    ) {
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Only the item registered at local id 0 is observed. Each known field id sets its bit and
     * returns true, while any other id returns false and triggers nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        val viewModel = `object` as MortgageItem?
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
        } else {
            if (fieldId == 36) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
            } else {
                if (fieldId == 2) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 4L
                    }
                } else {
                    if (fieldId == 115) {
                        synchronized(this) {
                            this.mDirtyFlags = this.mDirtyFlags or 8L
                        }
                    } else {
                        if (fieldId != 19) {
                            return false
                        }
                        synchronized(this) {
                            this.mDirtyFlags = this.mDirtyFlags or 0x10L
                        }
                    }
                }
            }
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (289 != variableId) {
            return false
        }
        setViewModel(variable as MortgageItem?)
        return true
    }

    override fun setViewModel(viewModel: MortgageItem?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var backgroundColor = 0
        var alpha = 0.0f
        var footerValue: String? = null
        var dimensionPixelSize = 0.0f
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x23L != 0L && viewModel != null) {
                // backgroundColor holds a color resource id. It is default_background_2 only in
                // dark theme when the item does not use the default background, and
                // default_background otherwise.
                backgroundColor = if (ThemeState.isDark() && !viewModel.useDefaultBackground) {
                    R.color.default_background_2
                } else {
                    R.color.default_background
                }
            }
            if (dirtyFlags and 0x29L != 0L) {
                // A null item counts as not ignored. Ignored items draw the mls logo and name at
                // alpha 0.5, and all others at 1.0.
                val ignored = viewModel?.ignored ?: false
                dirtyFlags = dirtyFlags or if (ignored) 128L else 64L
                alpha = if (ignored) 0.5f else 1.0f
            }
            if (dirtyFlags and 0x31L != 0L && viewModel != null) {
                val name = viewModel.property.mls?.name
                // With no mls name the text is empty, and with no item at all it stays null, which
                // clears titleText.
                footerValue = if (name != null) "Courtesy of $name" else ""
            }
            if (dirtyFlags and 0x25L != 0L) {
                val mortgageEnabled = viewModel?.isMortgageEnabled ?: false
                dirtyFlags = dirtyFlags or if (mortgageEnabled) 512L else 256L
                // The top padding is dp_24 when mortgage data is enabled and dp_0 otherwise, read
                // in pixels from the container's resources. A null item counts as disabled.
                dimensionPixelSize = this.priceContainer.getResources()
                    .getDimension(if (mortgageEnabled) R.dimen.dp_24 else R.dimen.dp_0)
            }
        }
        if (dirtyFlags and 0x31L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, footerValue)
        }
        if (dirtyFlags and 0x23L != 0L) {
            val cardView = this.priceCard
            // backgroundColor stays 0 when there is no item, and in that case the card keeps its
            // current background.
            if (backgroundColor != 0) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(), backgroundColor))
            }
        }
        if (dirtyFlags and 0x25L != 0L) {
            ViewBindingAdapter.setPaddingTop(this.priceContainer, dimensionPixelSize)
        }
        // Alpha is applied only on API 11 or later, where View.setAlpha exists.
        if (dirtyFlags and 0x29L != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mlsLogo.setAlpha(alpha)
            this.mlsName.setAlpha(alpha)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.fakeTransitionBackground, 6)
            sparseIntArray.put(R.id.listingHeader, 7)
            sparseIntArray.put(R.id.buttonLayout, 8)
            sparseIntArray.put(R.id.shareButtonLayout, 9)
            sparseIntArray.put(R.id.watchlistButton, 10)
            sparseIntArray.put(R.id.ignoreButton, 11)
        }
    }
}
