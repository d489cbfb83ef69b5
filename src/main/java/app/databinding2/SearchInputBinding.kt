/*
 * Binds an InputViewModel to a labelled text input, sending typed text back to the model's
 * onTextChanged. setVariable registers the model and marks it dirty. Field notifications set one
 * bit each, and executeBindings writes the label, current text, hint and text watcher only when
 * their masks match. One TextChangeListener is reused across models by repointing its model field.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veldavan.veldavan.common.views.BackPressAwareEditText
import app.ui.agent.input.InputViewModel

/**
 * mapBindings fills 3 slots with no viewIds table. Slot 2 is the edit text given to the
 * superclass, and slots 0 and 1 are read in init.
 */
class SearchInputBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<out Any?>?
) : FindAgentInputBinding(component, view, 1, os?.get(2) as BackPressAwareEditText) {
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 3, null, null))

    var textChangeListener: TextChangeListener? = null
    /**
     * Bit 0x1 means the model was replaced or reported field 0, bits 0x2, 0x4 and 0x8 stand for
     * fields 133, 58 and 106, and 0x10 means a full rebind.
     */
    var mDirtyFlags: Long = -1
    val container: LinearLayout
    val labelText: TextView

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = false
        // Unlike the other bindings, the registration and dirty marking happen here directly
        // rather than in a separate setter.
        if (variableId == 289) {
            val inputViewModel = variable as InputViewModel?
            updateRegistration(0, inputViewModel)
            this.viewModel = inputViewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(289)
            super.requestRebind()
            variableSet = true
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as InputViewModel?, fieldId)
        }
        return false
    }

    /**
     * For example, field 58 sets 0x4, which matches only mask 0x15, so only the input's text is
     * rewritten while its hint, label and watcher stay as they are.
     */
    private fun onChangeViewModel(viewModel: InputViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            133 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            58 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            106 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        val label: String?
        val dirtyFlags: Long
        var viewModelOnTextChanged: TextChangeListener?
        val viewModel_currentText1: String?
        val viewModel_hintValue1: String?
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        if ((dirtyFlags and 0x1FL) != 0L) {
            label = if ((dirtyFlags and 0x13L) != 0L && viewModel != null) viewModel.label else null
            // The watcher is rebuilt only when the model changes or on a full rebind; with a null
            // model a null listener is passed on.
            if ((dirtyFlags and 0x11L) != 0L && viewModel != null) {
                // The listener is created once and then pointed at the current view model
                viewModelOnTextChanged = this.textChangeListener
                if (viewModelOnTextChanged == null) {
                    viewModelOnTextChanged = TextChangeListener()
                    this.textChangeListener = viewModelOnTextChanged
                }
                viewModelOnTextChanged.model = viewModel
            } else {
                viewModelOnTextChanged = null
            }
            viewModel_currentText1 = if ((dirtyFlags and 0x15L) != 0L && viewModel != null) viewModel.currentText else null
            viewModel_hintValue1 = if ((dirtyFlags and 0x19L) != 0L && viewModel != null) viewModel.hintValue else null
        } else {
            viewModel_hintValue1 = null
            label = null
            viewModelOnTextChanged = null
            viewModel_currentText1 = null
        }

        if ((dirtyFlags and 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.inputText, viewModel_currentText1)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            this.inputText.setHint(viewModel_hintValue1)
        }
        if ((dirtyFlags and 0x11L) != 0L) {
            // Installs the listener as the only on-text-changed callback, leaving the before and
            // after callbacks null.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, viewModelOnTextChanged, null, null)
        }
        if ((dirtyFlags and 0x13L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, label)
        }
    }

    init {
        inputText.setTag(null)
        container = os?.get(0) as LinearLayout
        container.setTag(null)
        labelText = os?.get(1) as TextView
        labelText.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)

        invalidateAll()
    }

    /**
     * Forwards each text change as a String to the model's onTextChanged function.
     */
    class TextChangeListener : TextViewBindingAdapter.OnTextChanged {
        var model: InputViewModel? = null

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Throws if no model was assigned. executeBindings always sets model before it
            // installs this listener.
            val model = model ?: throw NullPointerException()
            model.onTextChanged.invoke(s.toString())
        }
    }
}
