/*
 * Binds a price entry field to a SellPriceViewModel, so each text change is parsed into a whole
 * number and passed to the view model's onPriceChanged callback. Setting the view model or
 * invalidating sets bits in mDirtyFlags, and requestRebind schedules executeBindings. That pass
 * installs one reused text-change listener on the edit text, pointed at the current view model.
 * Only the view model reference is watched here: a property notification with any field id other
 * than 0 causes no rebind.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.findagent.price.SellPriceViewModel
import app.util.digitsOnly
import com.veldavan.veldavan.common.views.BackPressAwareEditText

open class CurrencyInputBinding : FindAgentSellPriceBinding {

    // Passes the typed price, without the dollar sign, to the view model as a whole number.
    open class OnPriceChangedTextChanged : TextViewBindingAdapter.OnTextChanged {

            /**
             * Set by executeBindings before the listener is attached, so the !! in onTextChanged
             * holds for every listener installed there.
             */
            @JvmField
            var value: SellPriceViewModel? = null

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val viewModel = this.value!!
                // Every "$" is removed, the rest goes through digitsOnly, and the result is
                // parsed. For example "$250" becomes "250" before digitsOnly. toIntOrNull gives
                // null for an empty string or a value beyond Int range, so such input is dropped
                // without calling the view model.
                val price = digitsOnly(s.toString().replace("$", "")).toIntOrNull()
                if (price != null) {
                    viewModel.onPriceChanged.invoke(price)
                }
            }
        }
    @JvmField
    val mboundView0: LinearLayout?
    @JvmField
    var mOldViewModelOnPriceChangedAppOnlineWatchersOnPriceChangedTextChanged: OnPriceChangedTextChanged? = null
    /**
     * mapBindings collects 2 views: slot 0 is the root LinearLayout and slot 1 is the edit text
     * handed to the superclass. The 1 passed to super is the number of observable slots, and slot
     * 0 is the only one registered.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1
            , bindings[1] as BackPressAwareEditText?
    ) {
        // The tags only served mapBindings and are cleared once the views are found. The root is
        // then tagged with this binding so the library can reach it from the view.
        this.editText.setTag(null)
        this.mboundView0 = bindings[0] as LinearLayout?
        this.mboundView0!!.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and executeBindings treats it like the
                // view-model bit 0x1.
                mDirtyFlags = 0x2L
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

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as SellPriceViewModel?, fieldId)
            }
        }
        return false
    }
    // field id 0 stands for the whole view model
    private fun onChangeViewModel(ViewModelIn: SellPriceViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?) : Boolean {
        var variableSet = true
        when (variableId) {
            289 -> {
                val viewModel = value as SellPriceViewModel?
                updateRegistration(0, viewModel)
                this.viewModel = viewModel
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(289)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any bits set during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var oldViewModelOnPriceChangedAppOnlineWatchersOnPriceChangedTextChanged: OnPriceChangedTextChanged? = null
        val viewModel: SellPriceViewModel? = this.viewModel

        // With a null view model the local listener stays null, so the call below passes null as
        // the on-change watcher instead of the price listener.
        if ((dirtyFlags and 0x3L) != 0L && viewModel != null) {
                // the listener is created once and reused for later view models
                var listener = mOldViewModelOnPriceChangedAppOnlineWatchersOnPriceChangedTextChanged
                if (listener == null) {
                    listener = OnPriceChangedTextChanged()
                    mOldViewModelOnPriceChangedAppOnlineWatchersOnPriceChangedTextChanged = listener
                }
                listener.value = viewModel
                oldViewModelOnPriceChangedAppOnlineWatchersOnPriceChangedTextChanged = listener
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // Runs for either bit 0x1 or 0x2. The null before and after callbacks leave only
            // onTextChanged watched.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, oldViewModelOnPriceChangedAppOnlineWatchersOnPriceChangedTextChanged, null, null)
        }
    }
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1L
}
