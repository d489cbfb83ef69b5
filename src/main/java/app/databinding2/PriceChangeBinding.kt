/*
 * Binds a DeepDiveViewModel's value adjustment to two text views. firstText shows the model's
 * header text and is hidden when that text is null. secondText shows a signed, US-formatted amount
 * through the value_modification string, is colored by the amount's sign, and takes its visibility
 * from the view model. setViewModel registers the view model as observable, and onFieldChange
 * turns its known field ids into dirty bits. executeBindings snapshots those bits and updates only
 * the views whose masks match. invalidateAll sets bit 0x40, which every mask includes.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.core.databinding.BindingAdapters
import app.deepdive.DeepDiveViewModel
import com.veldavan.veldavan.R
import java.text.NumberFormat
import java.util.Locale

class PriceChangeBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View, bindings: Array<Any?>
) : ValueAdjustmentBinding(bindingComponent, view, 1,
    bindings[1] as TextView,
    bindings[2] as TextView) {

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null)
    )

    /**
     * Pending-work bits, guarded by synchronized(this). 0x1 is the view model itself, and 0x2
     * through 0x20 follow its fields 105, 104, 287, 284 and 286 in that order. 0x40 is the full
     * refresh.
     */
    var dirtyFlags: Long = 0L

    val changeContainer: LinearLayout

    init {
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.dirtyFlags = -1L
        this.firstText.setTag(null)
        this.changeContainer = bindings[0] as LinearLayout
        this.changeContainer.setTag(null)
        this.secondText.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, a bit contained in every mask below, so the next pass rewrites all five
            // view properties.
            dirtyFlags = 64
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as DeepDiveViewModel?, fieldId)
            }
            else -> return false
        }
    }

    /**
     * Returns true only for the six mapped field ids. Other property changes leave the flags
     * untouched and schedule nothing.
     */
    private fun onChangeViewModel(ViewModel: DeepDiveViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            105 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            104 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            287 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            284 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            286 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 289 is accepted. Other ids return false without touching the current
        // view model.
        if (289 == variableId) {
            setViewModel(variable as DeepDiveViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: DeepDiveViewModel?) {
        // Registering under local id 0 routes the view model's changes to onFieldChange. Setting
        // 0x1 refreshes everything, because every mask contains that bit.
        updateRegistration(0, ViewModel)
        this.viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var viewModelModelX2bViewModelModelA: String? = null
        var viewModelVisibility = 0
        var viewModelModelX2bVISIBLEViewModelModelA = 0
        var viewModelModelA: String? = null
        var viewModelModelX2bLessThan0ViewModelResourcesGetColorRPositiveColorViewModelResourcesGetColorRNegativeColor = 0
        var dirtyFlags: Long
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes arriving mid-pass are kept
            // for the next rebind.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        // 0x7f covers bits 0x1 through 0x40. With none set, the block and all writes are skipped.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if ((dirtyFlags and 0x51L) != 0L && viewModel != null) {
                // Zero counts as non-negative and gets positive_color. A null view model leaves 0,
                // which is passed on as the resource id.
                viewModelModelX2bLessThan0ViewModelResourcesGetColorRPositiveColorViewModelResourcesGetColorRNegativeColor =
                    if (viewModel.deepDiveModel.valueAdjustment >= 0) R.color.positive_color else R.color.negative_color
            }
            if ((dirtyFlags and 0x49L) != 0L && viewModel != null) {
                viewModelVisibility = viewModel.visibility
            }
            if ((dirtyFlags and 0x45L) != 0L && viewModel != null) {
                viewModelModelA = viewModel.deepDiveModel.headerText
            }
            // firstText goes GONE only when the header text is null under mask 0x43, so an empty
            // header still shows. Every other case, including a null view model, gives VISIBLE.
            viewModelModelX2bVISIBLEViewModelModelA =
                if ((dirtyFlags and 0x43L) != 0L && viewModel != null && viewModel.deepDiveModel.headerText == null) View.GONE else View.VISIBLE
            if ((dirtyFlags and 0x61L) != 0L && viewModel != null) {
                // Worked example: a valueAdjustment of -2500 gives sign "-" and price "2,500",
                // taken from the absolute value with US grouping, and both fill
                // value_modification's two arguments. An adjustment of 2500 gives "+" and "2,500".
                val sign = if (viewModel.deepDiveModel.valueAdjustment >= 0) "+" else "-"
                val price = NumberFormat.getInstance(Locale.US).format(Math.abs(viewModel.deepDiveModel.valueAdjustment))
                viewModelModelX2bViewModelModelA = viewModel.resources.getString(R.string.value_modification, sign, price)
            }
        }
        if ((dirtyFlags and 0x43L) != 0L) {
            this.firstText.visibility = viewModelModelX2bVISIBLEViewModelModelA
        }
        if ((dirtyFlags and 0x45L) != 0L) {
            TextViewBindingAdapter.setText(firstText, viewModelModelA)
        }
        if ((dirtyFlags and 0x49L) != 0L) {
            // secondText's visibility comes straight from the view model. With a null view model
            // it stays 0, which is View.VISIBLE.
            this.secondText.visibility = viewModelVisibility
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            // Passes the color resource id itself. BindingAdapters.setTextColorResource receives
            // an id, not a resolved color.
            BindingAdapters.setTextColorResource(secondText, viewModelModelX2bLessThan0ViewModelResourcesGetColorRPositiveColorViewModelResourcesGetColorRNegativeColor)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            TextViewBindingAdapter.setText(secondText, viewModelModelX2bViewModelModelA)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }
}
