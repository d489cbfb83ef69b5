/*
 * Binds a PropertyListing to a status card made of a status line with a leading icon, a headline
 * and a subtitle; the headline and subtitle are each hidden when their source is null. setVariable
 * replaces the listing and sets bit 0x1, onFieldChange turns a property change into one of the
 * bits 0x2 to 0x40, and invalidateAll sets 0x80. executeBindings takes and clears those bits,
 * recomputes only values whose masks overlap them, and then writes them to the views. The
 * listing's status name is parsed into a ListingStatus constant for both the status text and its
 * icon.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.listing.details.PropertyDetailsFormatter
import app.propertydetails.PropertyListing
import app.image.glide.DisplayUtils
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus
import com.veldavan.veldavan.R

/**
 * Slots 4 to 8 hold the views located through sViewsWithIds and are handed to the superclass;
 * slots 0 to 3 are the tagged views kept as fields below.
 */
class ListingStatusBinding private constructor(_bindingComponent: DataBindingComponent?, _root: View, _bindings: Array<Any?>)
    : LayoutGroupBinding(_bindingComponent, _root, 1,
        _bindings.get(4) as FrameLayout,
        _bindings.get(7) as LinearLayout,
        _bindings.get(8) as LinearLayout,
        _bindings.get(5) as LinearLayout,
        _bindings.get(6) as TextView
) {

    /**
     * mapBindings fills 9 slots and uses sViewsWithIds to place views found by resource id at the
     * given indices.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent,
        _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds)
    )

    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout = _bindings.get(0) as ConstraintLayout
    val statusTextView: TextView = _bindings.get(1) as TextView
    val detailTextView: TextView = _bindings.get(2) as TextView
    val valueTextView: TextView = _bindings.get(3) as TextView

    init {
        rootLayout.tag = null
        statusTextView.tag = null
        detailTextView.tag = null
        valueTextView.tag = null
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {

        /**
         * Maps layout ids to binding slots 4 to 8; changing an index here requires changing the
         * matching cast in the private constructor.
         */
        val sViewsWithIds: android.util.SparseIntArray = android.util.SparseIntArray().apply {
            put(R.id.closeButtonLayout, 4)
            put(R.id.rootLinearLayout, 5)
            put(R.id.statusTitleTextView, 6)
            put(R.id.leftColumnInfoLayout, 7)
            put(R.id.rightColumnInfoLayout, 8)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites the flags with 0x80, a bit present in every mask, so the next pass recomputes
     * every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the listing registered in setVariable, is observed.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, localFieldId1: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeListingModel(obj as PropertyListing?, localFieldId1)
            else -> false
        }
    }

    /**
     * Each listed property id gets its own bit. For example, id 128 sets 0x20, which only the
     * subtitle text mask 0xa1 contains, so only valueTextView's text is rewritten. Unlisted ids
     * return false and request no rebind.
     */
    private fun onChangeListingModel(listingModel: PropertyListing?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 154) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 249) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 130) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 129) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 128) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 127) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 289 is accepted. The listing is registered as local field 0 so its property
     * changes reach onFieldChange, and bit 0x1, present in every mask, makes the next pass refresh
     * all views.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = false
        if (289 == variableId) {
            val listingModel = variable as PropertyListing?
            updateRegistration(0, listingModel)
            model = listingModel
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(289)
            super.requestRebind()
            variableSet = true
        }
        return variableSet
    }

    override fun executeBindings() {
        // Flags are read and zeroed under the lock, so changes arriving during this pass schedule
        // another one instead of being dropped.
        var dirtyFlags1 = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val listingModel: PropertyListing? = model
        var detectedStatusTxt: CharSequence? = null
        var listingModelbeds: CharSequence? = null
        var listingModelheadline: String? = null
        var recommendationTitle: String?
        var detectedStatusIcon: Int = 0
        var recommendationTitleBooleanVisible: Boolean
        var listingModelheadlineBooleanVisible: Boolean
        var recommendationTitleVisibility: Int = 0
        var listingModelheadlineVisibility: Int = 0

        if ((dirtyFlags1 and 0xffL) != 0L) {
            // listingStatusName must equal a ListingStatus constant name exactly, because valueOf
            // throws for any other string; the icon lookup below has the same requirement.
            if ((dirtyFlags1 and 0x83L) != 0L && listingModel != null) detectedStatusTxt = with(PropertyDetailsFormatter) {
                ListingStatus.valueOf(listingModel.listingStatusName).listingStatusSpannableString(
                listingModel.listingDate,
                true
            ) }
            // Headline visibility uses mask 0x91 (bit 0x10, 0x1 or 0x80): a null headline gives 8
            // (View.GONE), and any other value, even an empty one, gives 0 (View.VISIBLE).
            if ((dirtyFlags1 and 0x91L) != 0L) {
                recommendationTitle = listingModel?.headline
                recommendationTitleBooleanVisible = recommendationTitle != null
                if ((dirtyFlags1 and 0x91L) != 0L) {
                    if (recommendationTitleBooleanVisible) {
                        dirtyFlags1 = dirtyFlags1 or 2048L
                    } else {
                        dirtyFlags1 = dirtyFlags1 or 1024L
                    }
                }
                recommendationTitleVisibility = if (recommendationTitleBooleanVisible) 0 else 8
            }
            if ((dirtyFlags1 and 0x85L) != 0L && listingModel != null) {
                // Ordinals 0, 3, 4 and 7 have their own icons; every other status chooses between
                // the recently-sold and off-market icons based on isRecentlySold for the listing
                // date.
                val status = ListingStatus.valueOf(listingModel.listingStatusName)
                val listingDate = listingModel.listingDate
                // branches follow the declaration order of ListingStatus
                detectedStatusIcon = when (status.ordinal) {
                    0 -> R.drawable.ic_listing_status_for_sale
                    7 -> R.drawable.ic_listing_status_withdrawl
                    3 -> R.drawable.ic_listing_status_pending
                    4 -> R.drawable.ic_listing_status_contingent
                    else -> if (PropertyDetailsFormatter.isRecentlySold(listingDate)) R.drawable.ic_listing_status_recently_sold else R.drawable.ic_listing_status_off_market
                }
            }
            // Headline text uses mask 0x89 while its visibility uses 0x91, so a change on bit 0x8
            // rewrites the text without recomputing visibility; a null headline shows as empty
            // text.
            if ((dirtyFlags1 and 0x89L) != 0L && listingModel != null) listingModelheadline = listingModel.headline ?: ""
            // Subtitle visibility follows the same rule under mask 0xc1: gone when the subtitle is
            // null, visible otherwise, while its text is guarded separately by 0xa1.
            if ((dirtyFlags1 and 0xc1L) != 0L) {
                listingModelheadlineBooleanVisible = listingModel?.subtitle != null
                if ((dirtyFlags1 and 0xc1L) != 0L) {
                    if (listingModelheadlineBooleanVisible) {
                        dirtyFlags1 = dirtyFlags1 or 512L
                    } else {
                        dirtyFlags1 = dirtyFlags1 or 256L
                    }
                }
                listingModelheadlineVisibility = if (listingModelheadlineBooleanVisible) 0 else 8
            }
            if ((dirtyFlags1 and 0xa1L) != 0L && listingModel != null) listingModelbeds = listingModel.subtitle ?: ""
        }
        // statusTextView is driven by two masks: 0x83 sets its text and 0x85 sets its icon, so
        // either can change without the other.
        if ((dirtyFlags1 and 0x83L) != 0L) TextViewBindingAdapter.setText(
            this.statusTextView,
            detectedStatusTxt
        )
        // The icon is applied only for a positive resource id, so with a null listing the status
        // line keeps whatever left drawable it already had.
        if ((dirtyFlags1 and 0x85L) != 0L) {
            val textView = this.statusTextView
            val iconSize = 24
            if (detectedStatusIcon > 0) {
                val drawable = ContextCompat.getDrawable(textView.context, detectedStatusIcon)
                if (drawable != null) {
                    // For example, a 48 by 32 intrinsic drawable is wider than tall, so width
                    // becomes 24 and height 32 × 24 / 48 = 16; both are then passed through
                    // DisplayUtils.dpToPx for the bounds.
                    var height = drawable.intrinsicHeight.toFloat()
                    var width = drawable.intrinsicWidth.toFloat()
                    // scale so that the longer side matches the icon size
                    if (height >= width) {
                        height = iconSize.toFloat()
                        width *= height / drawable.intrinsicHeight
                    } else {
                        width = iconSize.toFloat()
                        height *= width / drawable.intrinsicWidth
                    }
                    val heightPx = DisplayUtils.dpToPx(height, textView.context)
                    drawable.setBounds(0, 0, DisplayUtils.dpToPx(width, textView.context), heightPx)
                    // Only the left slot is replaced; the top, right and bottom drawables are read
                    // back from the array and passed through unchanged.
                    val compoundDrawables = textView.compoundDrawables
                    textView.setCompoundDrawables(
                        drawable,
                        compoundDrawables.getOrNull(1),
                        compoundDrawables.getOrNull(2),
                        compoundDrawables.getOrNull(3)
                    )
                }
            }
        }
        if ((dirtyFlags1 and 0x89L) != 0L) TextViewBindingAdapter.setText(
            this.detailTextView,
            listingModelheadline
        )
        // Each visibility is written after its text and under its own mask, using the 0 or 8
        // computed above.
        if ((dirtyFlags1 and 0x91L) != 0L) this.detailTextView.visibility = recommendationTitleVisibility
        if ((dirtyFlags1 and 0xa1L) != 0L) TextViewBindingAdapter.setText(
            this.valueTextView,
            listingModelbeds
        )
        if ((dirtyFlags1 and 0xc1L) != 0L) this.valueTextView.visibility = listingModelheadlineVisibility
    }
}
