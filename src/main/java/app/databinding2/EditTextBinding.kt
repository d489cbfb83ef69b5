/*
 * Binds a phone-number layout to a PhoneNumberViewModel so that each edit in the input field is
 * passed as a string to the view model's onTextChanged function. setVariable stores the view model
 * and marks it dirty, and the data-binding framework then calls executeBindings, which installs
 * one reusable TextChangeListener on the field. Dirty bits live in mDirtyFlags and are only
 * touched under the binding's own lock: bit 0x1 means the view model changed, and bit 0x2 is the
 * full refresh set by invalidateAll.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.findagent.phone.PhoneNumberViewModel
import com.veldavan.veldavan.common.views.BackPressAwareEditText

class EditTextBinding private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : FindAgentPhoneNumberBinding(bindingComponent, view, 1, os[1] as BackPressAwareEditText)
{

    /**
     * mapBindings collects two views from the inflated hierarchy: index 0 is the root LinearLayout
     * and index 1 is the input handed to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null))
    var mViewModelOnTextChanged: TextChangeListener? = null
    /**
     * Starts with every bit set, so the binding counts as pending until init calls invalidateAll
     * and narrows it to 0x2.
     */
    var mDirtyFlags = -1L
    val rootLayout:LinearLayout

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the 0x2 left by invalidateAll, reports pending work until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        // 289 is the binding variable id of the view model
        if (289 == variableId) {
            val ViewModel = variable as PhoneNumberViewModel?
            updateRegistration(0, ViewModel)
            this.mViewModel = ViewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(289)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as PhoneNumberViewModel?, fieldId)
        }
        return false
    }
    private fun onChangeViewModel(ViewModel: PhoneNumberViewModel?, fieldId:Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Taking and clearing the flags under the lock means a change reported while the views
            // are being updated sets bits for the next pass instead of being lost.
            mDirtyFlags = 0L
        }
        val viewModel1: PhoneNumberViewModel? = mViewModel
        // Mask 3 covers the view model bit 0x1 and the invalidate bit 0x2, so either one rebinds
        // the text watcher.
        val changedFlags = dirtyFlags and 3L
        var textChangeListener: TextChangeListener? = null
        if (changedFlags != 0L && viewModel1 != null) {
            var listener = mViewModelOnTextChanged
            if (listener == null) {
                listener = TextChangeListener()
                mViewModelOnTextChanged = listener
            }
            // The same listener instance is kept across rebinds, and only its target is swapped
            // when a different view model is attached.
            listener.value = viewModel1
            textChangeListener = listener
        }
        if (changedFlags != 0L) {
            // With no view model the listener stays null, so the field is left without an
            // on-text-changed callback.
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, textChangeListener, null, null)
        }
    }
    init {
        this.phoneNumberInput.setTag(null)
        this.rootLayout = os[0] as LinearLayout
        this.rootLayout.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    class TextChangeListener : TextViewBindingAdapter.OnTextChanged {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Throws if no view model is attached; executeBindings assigns value before the
            // listener is installed on the field.
            val a1 = value ?: throw NullPointerException()
            a1.onTextChanged.invoke(s.toString())
        }

        var value: PhoneNumberViewModel? = null
    }
}
