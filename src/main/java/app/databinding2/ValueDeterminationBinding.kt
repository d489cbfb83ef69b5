/*
 * Binds a value header layout to a ValueHeaderViewModel, showing an estimate caption, an
 * explanatory sentence and the formatted value, each with its own visibility. onFieldChange turns
 * each reported field id into one dirty bit, and setValueHeader marks the whole object dirty.
 * executeBindings then recomputes only the pieces whose masks overlap the snapshotted bits. Bit
 * 0x80, set by invalidateAll, belongs to every mask, so a full invalidation refreshes all six view
 * updates.
 */
package app.databinding2

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.avm.valueheader.ValueHeaderViewModel
import com.veldavan.veldavan.R

class ValueDeterminationBinding private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : ValueHeaderBinding(bindingComponent, view, 1, os[3] as TextView, os[4] as TextView, os[5] as LinearLayout, os[1] as TextView, os[2] as TextView)
{

    /**
     * Six slots are mapped: index 0 is the root LinearLayout kept as valueContainer, index 5 is
     * value_container through sViewsWithIds, and the other indices go to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds))
    var mDirtyFlags = -1L
    val valueContainer: LinearLayout

    override fun invalidateAll() {
        synchronized(this) {
            // 128 is 0x80, the bit included in every mask in executeBindings.
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        // 289 is the binding variable id of the value header
        if (289 == variableId) {
            setValueHeader(variable as ValueHeaderViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setValueHeader(ValueHeader: ValueHeaderViewModel?) {
        // Registering at local field id 0 routes this object's later property changes to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ValueHeader)
        this.mValueHeader = ValueHeader
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeValueHeader(`object` as ValueHeaderViewModel?, fieldId)
        }
        return false
    }
    /**
     * Field ids map to bits as 104 to 0x2, 205 to 0x4, 204 to 0x8, 125 to 0x10, 124 to 0x20 and
     * 139 to 0x40. Any other id returns false and so triggers no rebind.
     */
    private fun onChangeValueHeader(ValueHeader: ValueHeaderViewModel?, fieldId:Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        else if (fieldId == 104) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        else if (fieldId == 205) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        else if (fieldId == 204) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        else if (fieldId == 125) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 124) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        else if (fieldId == 139) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a field change arriving
            // mid-pass is kept for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val valueHeader: ValueHeaderViewModel? = mValueHeader
        var valueDescription: SpannableString? = null
        var changeVisibility: Int = 0
        var valueDeterminationText: String? = null
        var formattedValue: String? = null
        var titleVisibility: Int = 0
        var subtitleVisibility: Int = 0
        // 0xff spans all eight bits. Each inner mask is one field bit plus 0x1 and 0x80, so a
        // change of field 139 alone (0x40) reaches only the 0xc1 subtitle visibility.
        if ((dirtyFlags and 0xffL) != 0L) {
            // The caption is an empty span when formattedValue equals unavailableText, so no
            // estimate label appears next to an unavailable value.
            if ((dirtyFlags and 0xa1L) != 0L && valueHeader != null) {
                valueDescription = if (valueHeader.formattedValue != valueHeader.unavailableText) {
                    SpannableString(valueHeader.resources.getString(R.string.come_home_value_estimate))
                } else {
                    SpannableString("")
                }
            }
            if ((dirtyFlags and 0x85L) != 0L && valueHeader != null) {
                changeVisibility = valueHeader.valueVisibility
            }
            // Picks one of three texts. The unavailable message is used when the value equals
            // unavailableText. Otherwise the short text is used when detailSizeFunc returns 0, and
            // the long text for any other count, such as 3.
            if ((dirtyFlags and 0x83L) != 0L && valueHeader != null) {
                valueDeterminationText = if (valueHeader.formattedValue == valueHeader.unavailableText) {
                    valueHeader.resources.getString(R.string.influenced_valuation_unavailable)
                } else if (valueHeader.detailSizeFunc.invoke() == 0) {
                    valueHeader.resources.getString(R.string.value_determination_text_short)
                } else {
                    valueHeader.resources.getString(R.string.value_determination_text_long)
                }
            }
            // The three visibility values all come from valueVisibility but are refreshed under
            // separate bits (0x4, 0x10 and 0x40), so each view follows only its own field id.
            if ((dirtyFlags and 0x89L) != 0L && valueHeader != null) {
                formattedValue = valueHeader.formattedValue
            }
            if ((dirtyFlags and 0x91L) != 0L && valueHeader != null) {
                titleVisibility = valueHeader.valueVisibility
            }
            if ((dirtyFlags and 0xc1L) != 0L && valueHeader != null) {
                subtitleVisibility = valueHeader.valueVisibility
            }
        }
        // Without a value header the visibilities stay 0, which is View.VISIBLE, and the texts are
        // cleared to null.
        if ((dirtyFlags and 0x91L) != 0L) {
            this.titleText.setVisibility(titleVisibility)
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, valueDescription)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility)
        }
        if ((dirtyFlags and 0x83L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, valueDeterminationText)
        }
        if ((dirtyFlags and 0x85L) != 0L) {
            this.changeText.setVisibility(changeVisibility)
        }
        if ((dirtyFlags and 0x89L) != 0L) {
            TextViewBindingAdapter.setText(this.changeText, formattedValue)
        }
    }
    companion object {
        val sViewsWithIds:SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.value_container, 5)
        }
    }
    init {
        // Clears the lookup tags on the bound views and tags the root with this binding. It then
        // schedules the first full pass through invalidateAll once valueContainer is assigned.
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.valueContainer = os[0] as LinearLayout
        this.valueContainer.setTag(null)
        this.valueText.setTag(null)
        this.changeText.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }
}
