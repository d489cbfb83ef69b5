/*
 * Binds a HomeOwnerPropertyItem to a row that shows a formatted AVM price, a historical value and
 * an arrow icon. The icon's rotation, tint and visibility come from comparing the item's priceMean
 * with its historicalValue. Setting the item, or any observed field change, ORs a bit into
 * dirtyFlags. executeBindings later takes and clears those bits under the lock and recomputes only
 * the outputs whose mask overlaps them. Every mask contains both 0x1 (new item) and 0x40 (full
 * invalidate), so either one refreshes all views.
 */
package app.databinding2

import android.content.res.ColorStateList
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.marketsnapshot.HomeOwnerPropertyItem
import app.util.formatCurrency
import com.veldavan.veldavan.R

class AvmPriceBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : HomeValueTimeComparisonBinding(bindingComponent, view, 1,
                                     bindings[3] as ImageView,
                                     bindings[2] as TextView,
                                     bindings[4] as TextView,
                                     bindings[1] as TextView,
                                     bindings[5] as TextView) {

    /**
     * Maps the inflated hierarchy into a six-slot array before delegating, so the private
     * constructor can cast each slot to its view type; a layout with other view types fails with
     * ClassCastException.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
            : this(bindingComponent, view, bindViews(bindingComponent, view))

    /**
     * Pending-change bits, read and written only under synchronized(this); init replaces this
     * starting value with the invalidate bit straight away.
     */
    var dirtyFlags: Long = -1L

    val rootLayout: LinearLayout = bindings[0] as LinearLayout

    /**
     * Clears the binding tags that mapBindings relied on, registers this binding on the root view
     * under the dataBinding key, then queues the first full bind.
     */
    init {
        this.icon.setTag(null)
        this.valueText.setTag(null)
        this.changeText.setTag(null)
        this.rootLayout.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {

        // Assigns rather than ORs: 0x40 alone is enough because every mask in executeBindings
        // includes it, e.g. 0x40 and 0x45 is nonzero, so valueText rebinds.
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 289 is accepted; any other id returns false so the caller knows nothing
        // was applied, and a value of another type fails the cast.
        when (variableId) {
            289 -> {
                setItem(variable as HomeOwnerPropertyItem?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setItem(comparison: HomeOwnerPropertyItem?) {
        // Registers the new item in listener slot 0 so its field notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, comparison)
        this.comparison = comparison
        synchronized(this) {
            // Bit 0x1 belongs to every mask, so a new item refreshes all five outputs.
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeComparison(variable as HomeOwnerPropertyItem?, fieldId)
            }
        }
        return false
    }

    // Each observed field id marks its own bit so only the affected bindings are re-evaluated.
    private fun onChangeComparison(Comparison: HomeOwnerPropertyItem?, fieldId: Int): Boolean {
        // Example: field id 54 sets 0x4, which only the 0x45 mask contains, so only valueText is
        // recomputed and set; an unknown id returns false and leaves the flags unchanged.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            138 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            54 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            98 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            99 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            97 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var avmPriceText: String? = null
        var historicalValueText: String? = null
        var iconVisibility: Int = 0
        var iconRotation: Int = 0
        var tintColorRes: Int = 0
        var dirtyFlags: Long
        // Snapshot and reset under the lock, so a change arriving mid-bind sets fresh bits for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val comparison = this.comparison
        // With a null comparison every local keeps its default: text null, rotation 0, visibility
        // 0 (VISIBLE) and tint 0, which skips the tint update below.
        if (dirtyFlags and 0x7fL != 0L) {

            if (dirtyFlags and 0x45L != 0L && comparison != null) {
                val avm = comparison.property.avm
                // The price text reads property.avm.priceMean, not the item's own priceMean; a
                // missing avm or a missing mean both show N/A.
                if (avm != null) {
                    val priceMean = avm.priceMean
                    avmPriceText = if (priceMean != null) priceMean.formatCurrency() else "N/A"
                } else {
                    avmPriceText = "N/A"
                }
            }

            if (dirtyFlags and 0x61L != 0L && comparison != null) {
                val priceMean = comparison.priceMean
                // Tint is positive_2 only when priceMean is strictly above historicalValue, e.g.
                // 510000 against 480000; equal values or a missing value fall back to
                // come_home_title.
                tintColorRes = if (priceMean != null) {
                    val historicalValue = comparison.historicalValue
                    if (historicalValue != null && priceMean > historicalValue) R.color.positive_2 else R.color.come_home_title
                } else {
                    R.color.come_home_title
                }
            }

            if (dirtyFlags and 0x43L != 0L && comparison != null) {
                val historicalValue = comparison.historicalValue
                historicalValueText = (if (historicalValue != null) historicalValue.formatCurrency() else null) ?: "N/A"
            }

            if (dirtyFlags and 0x49L != 0L && comparison != null) {
                val priceMean = comparison.priceMean
                if (priceMean != null) {
                    val historicalValue = comparison.historicalValue
                    if (historicalValue != null) {
                        // 270 degrees when the current mean is higher, otherwise 90, including
                        // equal values; if either value is null, rotation stays 0.
                        iconRotation = if (priceMean > historicalValue) 270 else 90
                    }
                }
            }

            if (dirtyFlags and 0x51L != 0L && comparison != null
                    && (comparison.priceMean == null || comparison.historicalValue == null)) {
                // 4 is View.INVISIBLE, so the hidden icon keeps its space in the layout; with both
                // values present it stays 0, VISIBLE.
                iconVisibility = 4
            }
        }
        if (dirtyFlags and 0x49L != 0L) {

            if (Build.VERSION.SDK_INT >= 11) {
                this.icon.setRotation(iconRotation.toFloat())
            }
        }
        if (dirtyFlags and 0x51L != 0L) {

            this.icon.setVisibility(iconVisibility)
        }
        if (dirtyFlags and 0x61L != 0L) {

            val imageView = this.icon
            // A tint resource of 0 means no item was available, so the existing tint is left as it
            // is.
            if (tintColorRes > 0) {

                imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(imageView.context, tintColorRes)))
            }
        }
        if (dirtyFlags and 0x45L != 0L) {

            TextViewBindingAdapter.setText(this.valueText, avmPriceText)
        }
        if (dirtyFlags and 0x43L != 0L) {

            TextViewBindingAdapter.setText(this.changeText, historicalValueText)
        }
    }
    companion object {

        private fun bindViews(bindingComponent: DataBindingComponent?, root: View): Array<Any?> {
            // Six slots: views tagged for binding fill their slots by tag, and the two ids in
            // sViewsWithIds fill slots 4 and 5.
            return ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
        }

        val sViewsWithIds: SparseIntArray?
        init {
                sViewsWithIds = SparseIntArray()
                sViewsWithIds.put(R.id.lastYearLabel, 4)
                sViewsWithIds.put(R.id.todayLabel, 5)
        }
    }
}
