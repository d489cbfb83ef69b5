/*
 * Binds a PropertyDetailItems object to a scroll view with a title, a data-provider line and a
 * details RecyclerView. setItem and property changes set dirty bits, and executeBindings takes and
 * clears them. It then loads the title string and builds the provider line from the property's mls
 * name, hiding that line when there is no name. Bit 0x8 is the full-refresh bit from
 * invalidateAll, and the scroll view is kept in a field of its own.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.property.details.PropertyDetailItems
import com.veldavan.veldavan.R
import androidx.databinding.adapters.TextViewBindingAdapter

class PropertyDetailsBinding4 private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    os: Array<Any?>
) : PropertyDetailItemsBinding(
    _bindingComponent,
    _root,
    1,
    os[3] as RecyclerView,
    os[1] as TextView,
    os[2] as TextView
) {
    var dirtyFlags = -1L
    val scrollView: ScrollView
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeItem(`object` as PropertyDetailItems?, fieldId)
        }
        return false
    }

    /**
     * Field 0 sets 0x1, field 266 sets 0x2 (title mask 0xb) and field 243 sets 0x4 (provider mask
     * 0xd). Other ids report no change.
     */
    private fun onChangeItem(Item: PropertyDetailItems?, fieldId: Int): Boolean {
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
            243 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            289 -> {
                setItem(variable as PropertyDetailItems?)
                return true
            }
        }
        return false
    }

    /**
     * Registers the item as local field 0 before storing it, then sets 0x1 so that both the title
     * and the provider line refresh.
     */
    override fun setItem(Item: PropertyDetailItems?) {
        updateRegistration(0, Item)
        this.item = Item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item = this.item
        // Starts as VISIBLE and switches to GONE only when the provider block runs and finds no
        // name.
        var dataProvidedVisibility = View.VISIBLE
        val propertyDetailsTitle: String?
        val dataProvidedText: String?

        if (dirtyFlags and 0xfL != 0L) {
            var hideDataProvided = true
            // The title is a fixed resource string: the item only supplies the resources, and a
            // null item leaves the title null.
            propertyDetailsTitle = if (dirtyFlags and 0xbL != 0L && item != null) {
                item.resources.getString(
                    R.string.property_details
                )
            } else {
                null
            }
            val dataProvidedFlags = dirtyFlags and 0xdL
            if (dataProvidedFlags != 0L) {
                // A null at any link of item, property or mls gives a null name, so a missing item
                // also hides the line.
                val mlsName = item?.property?.mls?.name
                dataProvidedText = if (mlsName != null) {
                    // The name is trimmed and wrapped in a fixed sentence: a name of " Lakes "
                    // yields "Data provided by Lakes.".
                    StringBuilder("Data provided by ").append(mlsName.trim()).append(
                        '.'
                    ).toString()
                } else {
                    null
                }
                if (dataProvidedText != null) {
                    hideDataProvided = false
                }
                if (dataProvidedFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hideDataProvided) 0x20L else 0x10L)
                }
                if (hideDataProvided) {
                    dataProvidedVisibility = View.GONE
                }
            } else {
                dataProvidedText = null
            }
        } else {
            dataProvidedText = null
            propertyDetailsTitle = null
        }
        if (dirtyFlags and 0xbL != 0L) {
            TextViewBindingAdapter.setText(this.firstText, propertyDetailsTitle)
        }
        if (dirtyFlags and 0xdL != 0L) {
            // Visibility is set before the text, and both are applied only under mask 0xd, so a
            // title-only change leaves the provider line untouched.
            secondText.setVisibility(dataProvidedVisibility)
            TextViewBindingAdapter.setText(secondText, dataProvidedText)
        }
    }

    companion object {
        /**
         * Gives the details list's view id array slot 3, so mapBindings can find it.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.recyclerViewDetails, 3)
        }
    }

    constructor(`_bindingComponent`: DataBindingComponent?, `_root`: View) : this(
        `_bindingComponent`,
        `_root`,
        ViewDataBinding.mapBindings(
            `_bindingComponent`,
            `_root`,
            4, null,
            sViewsWithIds
        )
    ) {

    }

    /**
     * Slot 0 is the scroll view, held here rather than in the base class. The tags are cleared,
     * the binding is stored on the root, and a full bind is requested last.
     */
    init {
        this.scrollView = os[0] as ScrollView
        this.scrollView.tag = null
        this.firstText.tag = null
        this.secondText.tag = null
        `_root`.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }
}
