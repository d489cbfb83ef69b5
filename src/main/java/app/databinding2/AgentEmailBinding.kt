/*
 * Binds one observed DetailItemViewModel to two text views inside a LinearLayout: the item's
 * detail goes to firstText and its title to secondText, and its selectable flag picks firstText's
 * font and color. setVariable registers the item as observable, so its property changes arrive
 * through onFieldChange, which turns each known field id into a bit in dirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the same lock and updates only
 * the views whose masks they hit. invalidateAll sets the bit that every mask includes, forcing a
 * full pass.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.agent.detail.DetailItemViewModel
import com.veldavan.veldavan.R

class AgentEmailBinding private constructor(
    bindingComponent: DataBindingComponent?, view: View,
    bindings: Array<Any?>
) : TextPairBinding(bindingComponent, view, 1, bindings[2] as TextView,
    bindings[1] as TextView) {

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null)
    )

    /**
     * Pending-work bits, guarded by synchronized(this). 0x1 is the item itself, and 0x2, 0x4, 0x8
     * and 0x10 come from item fields 266, 63, 62 and 150. 0x20 is the full-refresh bit set by
     * invalidateAll.
     */
    var dirtyFlags: Long = 0L

    val contactContainer: LinearLayout

    init {
        this.dirtyFlags = -1L
        // Clears the layout tags that mapBindings used to find each bound view.
        this.firstText.setTag(null)
        this.contactContainer = bindings[0] as LinearLayout
        this.contactContainer.setTag(null)
        this.secondText.setTag(null)
        // Lets this binding be looked up later from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, a bit that every mask in executeBindings contains, so the next pass
            // rewrites all four view properties.
            dirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * Local field 0 is the only registration, the item from setVariable. Any other id reports no
     * change and so schedules no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeItem(`object` as DetailItemViewModel?, fieldId)
            }
            else -> return false
        }
    }

    /**
     * Returns true only for field ids that have a dirty bit, so changes to other item properties
     * never trigger a rebind.
     */
    private fun onChangeItem(item: DetailItemViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            266 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            63 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            62 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            150 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = false
        // Only variable id 289 is accepted. Any other id returns false, so the caller can tell
        // that this layout has no such variable.
        if (289 == variableId) {
            // Registering the item under local id 0 routes its property changes to onFieldChange.
            // Setting 0x1 then refreshes every view, because every mask contains that bit.
            val Item = variable as DetailItemViewModel?
            updateRegistration(0, Item)
            this.item = Item
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(289)
            super.requestRebind()
            variableSet = true
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        var itemDetail: String? = null
        var itemTypeface = 0
        var itemTextColor = 0
        var itemTitle: String? = null
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while this pass
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item = item
        // 0x3f covers bits 0x1 through 0x20. With none of them set, nothing is computed and every
        // write below is skipped.
        if ((dirtyFlags and 0x3fL) != 0L) {
            // Each mask is the item bit, one field bit and 0x20. For example, 0x29 = 0x20|0x8|0x1,
            // so a change to field 62 alone refreshes the detail text but not the title (mask
            // 0x23). A null item yields null text.
            itemDetail = if ((dirtyFlags and 0x29L) != 0L && item != null) item.detail else null
            itemTypeface = if ((dirtyFlags and 0x25L) != 0L && item != null) {
                if (item.selectable) R.font.avenir_medium else R.font.avenir_book
            } else {
                0
            }
            itemTitle = if ((dirtyFlags and 0x23L) != 0L && item != null) item.title else null
            if ((dirtyFlags and 0x31L) != 0L) {
                val itemSelectable = item != null && item.selectable
                if ((dirtyFlags and 0x31L) != 0L) {
                    dirtyFlags = if (itemSelectable) {
                        dirtyFlags or 0x80L
                    } else {
                        dirtyFlags or 0x40L
                    }
                }
                // A non-selectable item, and also a null item, gets default_gray instead of
                // agent_email_label.
                itemTextColor = if (itemSelectable) {
                    ViewDataBinding.getColorFromResource(firstText, R.color.agent_email_label)
                } else {
                    ViewDataBinding.getColorFromResource(firstText, R.color.default_gray)
                }
            }
        }
        if ((dirtyFlags and 0x25L) != 0L) {
            // With a null item, itemTypeface stays 0, so the current font is kept rather than
            // replaced.
            if (itemTypeface > 0) {
                this.firstText.setTypeface(ResourcesCompat.getFont(firstText.context, itemTypeface))
            }
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            TextViewBindingAdapter.setText(firstText, itemDetail)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            this.firstText.setTextColor(itemTextColor)
        }
        if ((dirtyFlags and 0x23L) != 0L) {
            TextViewBindingAdapter.setText(secondText, itemTitle)
        }
    }

    /**
     * True while any dirty bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }
}
