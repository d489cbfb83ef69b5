/*
 * Binds an AddressSearchViewModel to the commute address search view. It shows a header naming the
 * property's street address and switches the clear button's icon between a magnifier and a clear
 * glyph as the search text empties or fills. Variable assignments and observed view-model changes
 * set bits in mDirtyFlags. On the rebind, executeBindings reads and clears those bits under a
 * lock, then updates only the views whose masks the bits touch; bit 8 is the full-rebind bit, and
 * every update mask includes it.
 */
package app.databinding2

import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.commute.search.AddressSearchViewModel
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.BackPressAwareEditText

class AddressSearchBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CommuteAddressSearchDialogBinding(
    bindingComponent,
    view,
    1,
    bindings[3] as LinearLayout?,
    bindings[6] as FrameLayout?,
    bindings[2] as ImageView?,
    bindings[7] as RecyclerView?,
    bindings[4] as ConstraintLayout?,
    bindings[5] as BackPressAwareEditText?
) {
    /**
     * Pending-change bits: 1 is the whole view model, 2 and 4 are fields 266 and 185, and 8 is a
     * full rebind. It starts at -1 (all bits) until the constructor's invalidateAll replaces it
     * with 8.
     */
    private var mDirtyFlags = -1L
    val rootLayout: FrameLayout = bindings[0] as FrameLayout
    val commuteText: TextView = bindings[1] as TextView

    init {
        this.rootLayout.setTag(null)
        this.commuteText.setTag(null)
        this.clearButton.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree into an 8-slot array. Views with ids in sViewsWithIds land
     * at slots 3 to 7 and tagged views fill 0 to 2; the private constructor then casts each slot
     * to its view type.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds)
    ) {
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L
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
     * Only changes on the view model registered at local id 0 count. A whole-object change sets
     * bit 1, field 266 sets bit 2 and field 185 sets bit 4; any other field id returns false and
     * marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        val viewModel = `object` as AddressSearchViewModel?
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
        } else {
            if (fieldId == 266) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
            } else {
                if (fieldId != 185) {
                    return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4L
                }
            }
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (289 != variableId) {
            return false
        }
        setViewModel(variable as AddressSearchViewModel?)
        return true
    }

    override fun setViewModel(viewModel: AddressSearchViewModel?) {
        updateRegistration(0, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing the flags in one locked step keeps a change marked during this pass
        // for the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var fakeHeaderText: SpannableString? = null
        var searchIcon = 0
        // Mask 0xd (bits 1, 4, 8) feeds the icon and 0xb (bits 1, 2, 8) feeds the header. For
        // example, field 266 sets only bit 2, so the header is rebuilt and the icon is left as is.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L && viewModel != null) {
                val searchText: CharSequence = viewModel.searchTextSubject.value ?: ""
                searchIcon = if (searchText.length == 0) {
                    R.drawable.ic_magnifying_glass
                } else {
                    R.drawable.ic_baseline_clear_24px
                }
            }
            if (dirtyFlags and 0xbL != 0L && viewModel != null) {
                val streetAddress = viewModel.property?.address?.streetAddress
                if (streetAddress != null) {
                    // With streetAddress "12 Oak St" (9 chars), the span runs from 13 to 22 and
                    // covers just the address after the 13-character prefix. With no address, the
                    // header text stays null.
                    fakeHeaderText = SpannableString("Commute from $streetAddress to:")
                    // Bold the street address, which starts after "Commute from "
                    fakeHeaderText.setSpan(StyleSpan(1), 13, streetAddress.length + 13, 33)
                }
            }
        }
        if (dirtyFlags and 0xbL != 0L) {
            TextViewBindingAdapter.setText(this.commuteText, fakeHeaderText)
        }
        if (dirtyFlags and 0xdL != 0L) {
            this.clearButton.setImageResource(searchIcon)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.addressSearchLayout, 3)
            sparseIntArray.put(R.id.searchBarContainer, 4)
            sparseIntArray.put(R.id.searchEditText, 5)
            sparseIntArray.put(R.id.divider, 6)
            sparseIntArray.put(R.id.recycler_view, 7)
        }
    }
}
