/*
 * Binds a PropertyImageLoader view model to a listing card, so that its address, price, status
 * date, photo and several visibility states follow the model. The constructor receives the views
 * that mapBindings collected and hands some to the superclass. Init keeps the rest and ends with
 * invalidateAll, which forces the first full bind. After that, setViewModel and onFieldChange set
 * bits in mDirtyFlags under the instance lock. executeBindings takes those bits and clears them,
 * then recomputes and writes only the values whose bit mask intersects them.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import com.veldavan.veldavan.R
import app.listing.details.PropertyDetailsFormatter
import app.map.propertyimage.PropertyImageLoader
import app.ui.imagemeta.ImageMetaData
import androidx.databinding.adapters.TextViewBindingAdapter
import common.util.RxUtils
import java.text.NumberFormat
import java.util.Locale

/**
 * Receives the array built by mapBindings. Indices 10, 8, 5, 7 and 6 go to the superclass
 * constructor, and indices 0–4 and 9 are read in init, so these positions must match the order
 * that mapBindings fills.
 */
class ListingCardBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<out Any?>?
) : ViewRecentlyViewedBinding(
    component, view, 1, os?.get(10) as ImageView,
    os?.get(8) as ImageView, os?.get(5) as TextView,
    os?.get(7) as TextView, os?.get(6) as TextView
) {
    /**
     * Asks mapBindings for 11 slots. viewIds supplies the slot for the one view that has no
     * binding expression.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 11, null, viewIds))

    companion object {
        // Views without binding expressions, mapped to their index in the bindings array
        @JvmField
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.imageView, 10)
        }
    }

    /**
     * Bit 0x1 means the view model was replaced or reported field 0. Bits 0x2 through 0x200 each
     * stand for one field id handled in onChangeViewModel, and 0x400 means a full rebind. The
     * starting value of -1 sets every bit until init's invalidateAll replaces it with 0x400.
     */
    var mDirtyFlags: Long = -1
    val cardView: CardView
    val progressBar: ProgressBar
    val flagIcon: ImageView
    val badgeContainer: LinearLayout
    val photoView: ImageView
    val divider: View

    override fun invalidateAll() {
        synchronized(this) {
            // 0x400 is part of every mask tested in executeBindings, so this single bit makes
            // every view get rewritten.
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * updateRegistration(0, …) sends this model's change notifications to onFieldChange with
     * localFieldId 0. Bit 0x1 is also in every mask, so replacing the model refreshes all views.
     */
    override fun setViewModel(viewModel: PropertyImageLoader?) {
        updateRegistration(0, viewModel)
        this.mViewModel = viewModel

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
            // Any other id returns false, which tells the caller that this layout has no such
            // variable.
            289 -> setViewModel(variable as PropertyImageLoader?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as PropertyImageLoader?, fieldId)
        }
        return false
    }

    /**
     * Turns each notified field id into one dirty bit and returns true so a rebind follows; an
     * unlisted id returns false. For example, field 49 sets 0x8, which intersects only mask 0x409,
     * so only badgeContainer is recomputed and written.
     */
    private fun onChangeViewModel(viewModel: PropertyImageLoader?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            244 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            85 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            49 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            168 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            5 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            248 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            203 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            40 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            41 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var loadingVisibility: Int
        var propertyVisibility: Int
        var statusDateText: String?
        var dirtyFlags: Long
        var badgeVisibility: Int
        var selected: Boolean
        var imageData: ImageMetaData?
        var errorVisibility: Int
        var flagVisibility: Int
        var propertyFullAddress: String?
        var price: String?
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets bits for the next pass instead of being wiped by the clear.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel

        // 0x7FF spans bits 0x1 to 0x400. When none of them is set, the defaults below are used,
        // but every later write is skipped because each of its masks also misses.
        if ((dirtyFlags and 0x7FFL) != 0L) {
            // Starts as GONE and turns VISIBLE only when the model reports loading.
            loadingVisibility = View.GONE
            // Hidden only when a model exists and its property is null; a null model leaves the
            // badge visible.
            badgeVisibility = if ((dirtyFlags and 0x409L) != 0L && viewModel != null && viewModel.property == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Status text is produced only for an on-market property, through the formatter's
            // extension on the latest listing status, given that listing's status date.
            statusDateText = if ((dirtyFlags and 0x441L) != 0L && viewModel != null && viewModel.property?.isOnMarket == true) {
                with(PropertyDetailsFormatter) {
                    viewModel.property?.latestListing?.status.listingStatusDisplayString(
                        viewModel.property?.latestListing?.statusDate)
                }
            } else {
                null
            }
            // The progress bar is hidden once the model has a non-null property.
            propertyVisibility = if ((dirtyFlags and 0x403L) != 0L && viewModel != null && viewModel.property != null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The flag icon stays visible while _showError is true or the model is null.
            flagVisibility = if ((dirtyFlags and 0x405L) != 0L && viewModel != null && !viewModel._showError) {
                View.GONE
            } else {
                View.VISIBLE
            }
            propertyFullAddress = if ((dirtyFlags and 0x421L) != 0L && viewModel != null) {
                viewModel.property?.address?.fullAddress
            } else {
                null
            }
            // isLoaded drives two views: the selected state of secondIconView and the divider,
            // which becomes GONE while the model is not loaded.
            if ((dirtyFlags and 0x501L) != 0L) {
                selected = viewModel?.isLoaded ?: false
                if ((dirtyFlags and 0x501L) != 0L) {
                    dirtyFlags = if (selected) {
                        dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags or 0x2000L
                    }
                }
                errorVisibility = if (!selected) View.GONE else View.VISIBLE
            } else {
                selected = false
                errorVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 0x601L) != 0L) {
                val loading = viewModel?.loading ?: false
                if ((dirtyFlags and 0x601L) != 0L) {
                    dirtyFlags = if (loading) {
                        dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags or 0x800L
                    }
                }
                if (loading) {
                    loadingVisibility = View.VISIBLE
                }
            } else {
                loadingVisibility = View.VISIBLE
            }
            imageData = if ((dirtyFlags and 0x411L) != 0L && viewModel != null) viewModel.imageData else null
            // Price text appears only for an on-market listing with a price. The price is cut to
            // an Int and formatted as US currency with no fraction digits, so a price whose
            // toInt() is 425000 shows as "$425,000".
            price = if ((dirtyFlags and 0x481L) != 0L && viewModel != null && viewModel.property?.isOnMarket == true) {
                val propertyListingPrice = viewModel.property?.latestListing?.price
                if (propertyListingPrice != null) {
                    val numberFormatter = NumberFormat.getCurrencyInstance(Locale.US)
                    numberFormatter.maximumFractionDigits = 0
                    numberFormatter.format(propertyListingPrice.toInt())
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            errorVisibility = View.VISIBLE
            loadingVisibility = View.VISIBLE
            badgeVisibility = View.VISIBLE
            propertyVisibility = View.VISIBLE
            flagVisibility = View.VISIBLE
            selected = false
            propertyFullAddress = null
            price = null
            imageData = null
            statusDateText = null
        }

        // Views are written only when their own mask intersects the snapshot. secondIconView takes
        // its selected state from mask 0x501 and its visibility from mask 0x601, so a change to
        // either field leaves the other property alone.
        if ((dirtyFlags and 0x501L) != 0L) {
            secondIconView.setSelected(selected)
            divider.setVisibility(errorVisibility)
        }
        if ((dirtyFlags and 0x601L) != 0L) {
            secondIconView.setVisibility(loadingVisibility)
        }
        if ((dirtyFlags and 0x403L) != 0L) {
            progressBar.setVisibility(propertyVisibility)
        }
        if ((dirtyFlags and 0x405L) != 0L) {
            flagIcon.setVisibility(flagVisibility)
        }
        if ((dirtyFlags and 0x409L) != 0L) {
            badgeContainer.setVisibility(badgeVisibility)
        }
        if ((dirtyFlags and 0x411L) != 0L) {
            RxUtils.loadImage(photoView, imageData)
        }
        if ((dirtyFlags and 0x421L) != 0L) {
            TextViewBindingAdapter.setText(titleText, propertyFullAddress)
        }
        if ((dirtyFlags and 0x481L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, price)
        }
        if ((dirtyFlags and 0x441L) != 0L) {
            TextViewBindingAdapter.setText(timeText, statusDateText)
        }
    }

    /**
     * Clears the tags that the inflated layout put on bound views, and tags the root with this
     * binding so it can be found from the view. invalidateAll comes last so that every field is
     * assigned before the first rebind.
     */
    init {
        secondIconView.setTag(null)
        cardView = os?.get(0) as CardView
        cardView.setTag(null)
        progressBar = os?.get(1) as ProgressBar
        progressBar.setTag(null)
        flagIcon = os?.get(2) as ImageView
        flagIcon.setTag(null)
        badgeContainer = os?.get(3) as LinearLayout
        badgeContainer.setTag(null)
        photoView = os?.get(4) as ImageView
        photoView.setTag(null)
        divider = os?.get(9) as View
        divider.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        timeText.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)

        invalidateAll()
    }
}
