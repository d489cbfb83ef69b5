/*
 * Binds a TabViewModel to a tab that has a title text and a count text. Selection state decides
 * which of the two is visible, and the tab's mode sets text size and padding. setTab registers the
 * model in listener slot 0 and raises 0x1. Field ids 189, 224, 259 and 264 raise bits 0x2 through
 * 0x10, and invalidateAll sets 0x20. executeBindings snapshots and clears the bits under the lock,
 * computes each value whose mask overlaps them, then applies it. Every mask includes 0x1 and 0x20,
 * so a new tab or a full invalidate refreshes everything.
 */
package app.databinding2

import android.content.Context
import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.databinding.BindingAdapters
import com.veldavan.veldavan.R
import tabs.selector.tab.TabViewModel

class TabItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : TabBinding(bindingComponent, view, 1,
                 bindings[2] as TextView,
                 bindings[1] as TextView) {

    /**
     * Maps the three views before delegating; because sViewsWithIds is null, every slot is found
     * by its binding tag.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
            : this(bindingComponent, view, bindViews(bindingComponent, view))

    var dirtyFlags: Long = -1L

    val container: FrameLayout = bindings[0] as FrameLayout

    init {
        this.titleText.setTag(null)
        this.countText.setTag(null)
        this.container.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {

        synchronized(this) {
            // 0x20 is in every mask, so setting it alone forces a complete rebind.
            dirtyFlags = 0x20L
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
        when (variableId) {
            // Only id 289 is accepted; other ids return false and nothing is set.
            289 -> {
                setTab(variable as TabViewModel?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setTab(tabViewModel: TabViewModel?) {
        // Slot 0 makes the model's field notifications reach onFieldChange and then onChangeTab.
        updateRegistration(0, tabViewModel)
        this.tab = tabViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeTab(variable as TabViewModel?, fieldId)
            }
        }
        return false
    }

    // Each observed field id marks its own bit so only the affected bindings are re-evaluated.
    private fun onChangeTab(Tab: TabViewModel?, fieldId: Int): Boolean {
        // Example: id 224 sets 0x4, which only the 0x25 mask contains, so only the two
        // visibilities are recomputed; an unknown id returns false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            189 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            224 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            259 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            264 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var paddingRes: Int = 0
        var tabText: String? = null
        var titleVisibility: Int = 0
        var countVisibility: Int = 0
        var textSizeRes: Int = 0
        var dirtyFlags: Long
        // Clearing under the lock leaves changes made during binding for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val tab = this.tab
        if (dirtyFlags and 0x3fL != 0L) {

            if (dirtyFlags and 0x29L != 0L) {

                if (tab != null) {
                    tabText = tab.text
                }
            }

            if (dirtyFlags and 0x25L != 0L) {

                var selected = false
                if (tab != null) {
                    selected = tab.selectModel.selected
                }
                if (dirtyFlags and 0x25L != 0L) {
                    dirtyFlags = if (selected)
                        dirtyFlags or 0x80L or 0x200L else dirtyFlags or 0x40L or 0x100L
                }
                // A selected tab shows countText and makes titleText INVISIBLE (4), so both stay
                // laid out; an unselected or null tab does the reverse.
                countVisibility = if (selected) 4 else 0
                titleVisibility = if (selected) 0 else 4
            }

            if (dirtyFlags and 0x23L != 0L && tab != null) {

                // Mode ordinal 0 gets large padding and 1 to 3 get small; any other ordinal throws
                // NoWhenBranchMatchedException, so an added mode must be mapped here and in the
                // text-size block below.
                paddingRes = when (tab.mode.ordinal) {
                    0 -> R.dimen.tab_large_padding
                    1, 2, 3 -> R.dimen.tab_small_padding
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            if (dirtyFlags and 0x31L != 0L && tab != null) {

                // Example: ordinal 2 gives tiny text while 0, 1 and 3 use body large, so a tab in
                // mode 2 ends up with small padding and tiny text.
                textSizeRes = when (tab.mode.ordinal) {
                    0, 1, 3 -> R.dimen.material_text_body_large
                    2 -> R.dimen.material_text_tiny
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        if (dirtyFlags and 0x25L != 0L) {

            this.titleText.setVisibility(titleVisibility)
            this.countText.setVisibility(countVisibility)
        }
        if (dirtyFlags and 0x31L != 0L) {

            BindingAdapters.setTextSizeResource(this.titleText, textSizeRes)
            BindingAdapters.setTextSizeResource(this.countText, textSizeRes)
        }
        if (dirtyFlags and 0x29L != 0L) {

            // Both views receive the same string; only their visibility tells them apart.
            TextViewBindingAdapter.setText(this.titleText, tabText)
            TextViewBindingAdapter.setText(this.countText, tabText)
        }
        if (dirtyFlags and 0x23L != 0L) {

            val paddedView: View = this.container
            // A zero resource, as with a null tab, leaves the current padding alone; getDimension
            // returns pixels as a float, so 12.75 becomes 12 before being applied to all four
            // sides.
            if (paddingRes != 0) {
                val context: Context = paddedView.context
                val padding = context.resources.getDimension(paddingRes).toInt()
                if (padding > 0) {
                    paddedView.setPadding(padding, padding, padding, padding)
                }
            }
        }
    }
    companion object {

        private fun bindViews(bindingComponent: DataBindingComponent?, root: View): Array<Any?> {
            return ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
        }

        val sViewsWithIds: SparseIntArray? = null
    }
}
