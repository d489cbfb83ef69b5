/*
 * Binds an address-search bar to an AddressSearchViewModel held in data, switching its icon
 * between a magnifying glass and a clear icon as the search text changes. setData registers the
 * view model as observable slot 0 and marks it dirty. Property-change ids 0 and 185 set bits 0x1
 * and 0x2, invalidateAll sets 0x4, and executeBindings treats any of the three as a reason to
 * recompute and apply the icon.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.addresssearch.AddressSearchViewModel
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.BackPressAwareEditText
import common.util.RxUtils

class SearchBarBinding private constructor(e1: DataBindingComponent?, view: View,
bindings: Array<Any?>) : OnboardingAddressSearchBinding(e1, view, 1
, bindings[0] as LinearLayout, bindings[4] as FrameLayout, bindings[1] as ImageView, bindings[5] as RecyclerView,
bindings[2] as ConstraintLayout, bindings[3] as BackPressAwareEditText
) {
    /**
     * Scans 6 views. The four mapped by sViewsWithIds go to slots 2 to 5, and slots 0 and 1 are
     * the root and icon views whose tags init clears.
     */
    constructor(e1: DataBindingComponent?, view: View) : this(e1, view, ViewDataBinding.mapBindings(e1, view, 6, null, sViewsWithIds))

    var dirtyFlags: Long = -1
    init{
        this.rootLayout.setTag(null)
        this.iconView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
                // Forces a rebind even when the view model has not changed, since the 0x7 mask in
                // executeBindings includes this bit.
                dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel((obj as AddressSearchViewModel?), fieldId)
        }
        return false
    }

    private fun onChangeViewModel(viewModel: AddressSearchViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
            }
            185 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
                if (289 == variableId) {
                    // Routing through setData keeps listener registration, dirty marking and
                    // notification in one place.
                    setData(variable as AddressSearchViewModel?)
                }
                else {
                    variableSet = false
                }
                return variableSet
            }

    override fun setData( data: AddressSearchViewModel?) {
        // updateRegistration moves the change listener to the new view model, or removes it for
        // null, before the field is replaced.
        updateRegistration( 0, data)
        this.data = data
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
                val pending = this.dirtyFlags
                this.dirtyFlags = 0L
                pending
        }
        val data = this.data
        // Every dirty bit leads to the same single icon update, so the bits are not told apart.
        val changedFlags = dirtyFlags and 0x7L
        var iconRes = 0
        if (changedFlags != 0L && data != null) {
                // A null subject value becomes an empty string and so shows the magnifying glass.
                // The value must be a String or null for the cast to pass.
                val searchText: CharSequence = data.searchTextSubject.value as String? ?: ""
                // magnifying glass while the search text is empty, clear icon otherwise
                iconRes = if (searchText.length == 0)
                        R.drawable.ic_magnifying_glass
                else
                        R.drawable.ic_baseline_clear_24px
        }
        if (changedFlags != 0L) {
                // With a null view model iconRes stays 0, and that 0 is still passed on whenever
                // any bit is dirty.
                RxUtils.setImageResource(this.iconView, iconRes)
        }
}
companion object
{
val sViewsWithIds: SparseIntArray = SparseIntArray()
init {
    sViewsWithIds.put(R.id.searchBarContainer, 2)
    sViewsWithIds.put(R.id.searchEditText, 3)
    sViewsWithIds.put(R.id.divider, 4)
    sViewsWithIds.put(R.id.recycler_view, 5)
}
}
}
