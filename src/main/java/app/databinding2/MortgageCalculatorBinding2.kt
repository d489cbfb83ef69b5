/*
 * Binds the mortgage calculator layout to a MortgageCalculatorViewModel2, writing formatted
 * numbers into its input fields and switching between the monthly-payment text and a progress bar.
 * The view model reports field changes through onFieldChange, which maps each field id to one bit
 * in mDirtyFlags. executeBindings then snapshots those bits and refreshes only the views whose
 * mask overlaps them. Bit 0x1 stands for the whole view model, and 0x200, set by invalidateAll, is
 * part of every mask, so a full invalidation rewrites every bound view. All reads and writes of
 * mDirtyFlags happen under the binding's own lock.
 */
package app.databinding2

import android.inputmethodservice.KeyboardView
import app.util.formatCurrency
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.mortgage.MortgageCalculatorViewModel2
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.BackPressAwareEditText
import java.text.NumberFormat
import java.util.Locale

class MortgageCalculatorBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : MortgageCalculatorBinding(bindingComponent, view, 1, os[12] as LinearLayout, os[3] as BackPressAwareEditText, os[11] as LinearLayout, os[2] as BackPressAwareEditText, os[10] as LinearLayout, os[1] as BackPressAwareEditText, os[5] as BackPressAwareEditText, os[16] as LinearLayout, os[15] as LinearLayout, os[4] as BackPressAwareEditText, os[18] as KeyboardView, os[14] as Spinner, os[13] as LinearLayout, os[8] as ProgressBar, os[6] as BackPressAwareEditText, os[17] as LinearLayout, os[9] as TextView)
{

    /**
     * mapBindings fills 19 slots: sViewsWithIds places the id-only views at indices 9 to 18, and
     * the remaining indices hold the tagged views handed to the superclass, with index 0 as the
     * root and index 7 as interestRateText.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, sViewsWithIds))
    var mDirtyFlags = -1L
    val rootLayout:LinearLayout
    val interestRateText:TextView

    override fun invalidateAll() {
        synchronized(this) {
            // 512 is 0x200, the one bit contained in every mask tested by executeBindings.
            mDirtyFlags = 512L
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
        // 289 is the binding variable id of the view model
        if (289 == variableId) {
            setViewModel(variable as MortgageCalculatorViewModel2?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: MortgageCalculatorViewModel2?) {
        // Registering at local field id 0 makes later property changes of this view model arrive
        // in onFieldChange with localFieldId 0; passing a new object moves that registration to
        // it.
        updateRegistration(0, ViewModel)
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as MortgageCalculatorViewModel2?, fieldId)
        }
        return false
    }
    /**
     * Each recognised field id sets its own bit: 107 to 0x2, 77 to 0x4, 76 to 0x8, 132 to 0x10,
     * 131 to 0x20, 256 to 0x40, 156 to 0x80 and 90 to 0x100. Returning false for any other id
     * tells the framework that no rebind is needed.
     */
    private fun onChangeViewModel(ViewModel: MortgageCalculatorViewModel2?, fieldId:Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        else if (fieldId == 107) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        else if (fieldId == 77) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        else if (fieldId == 76) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        else if (fieldId == 132) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 131) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        else if (fieldId == 256) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        else if (fieldId == 156) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        else if (fieldId == 90) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: MortgageCalculatorViewModel2? = mViewModel
        var paymentVisibility: Int = 0
        var progressVisibility: Int = 0
        var interestRateValue: String? = null
        var downPaymentDollarText: String? = null
        var homePriceText: String? = null
        var downPaymentPercentText: String? = null
        var insuranceText: String? = null
        var taxesText: String? = null
        var monthlyPaymentText: String? = null
        // 0x3ff covers all ten flag bits, so nothing is read from the view model when no flag is
        // set. Each inner mask combines one field bit with 0x1 and 0x200. For example, a change of
        // field 76 sets only 0x8, which overlaps 0x209 alone, so only downPaymentInput is
        // recomputed and rewritten.
        if ((dirtyFlags and 0x3ffL) != 0L) {
            if ((dirtyFlags and 0x281L) != 0L) {
                // A null view model counts as not calculating, which leaves the payment text
                // visible and the progress bar invisible.
                val calculating = if (viewModel != null) viewModel.isCalculating else false
                if (calculating) {
                    dirtyFlags = dirtyFlags or 0x800L or 8192L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L or 4096L
                }
                // the payment is hidden and the progress bar shown while calculating
                paymentVisibility = if (calculating) View.INVISIBLE else View.VISIBLE
                progressVisibility = if (calculating) View.VISIBLE else View.INVISIBLE
            }
            if ((dirtyFlags and 0x211L) != 0L && viewModel != null) {
                interestRateValue = viewModel.calculatorState.formatFloat(viewModel.interestRate)
            }
            if ((dirtyFlags and 0x209L) != 0L && viewModel != null) {
                // The US number format groups thousands with commas, so 350000 becomes "350,000".
                // The value read here is downPaymentPercent.
                downPaymentDollarText = NumberFormat.getNumberInstance(Locale.US).format(viewModel.downPaymentPercent)
            }
            if ((dirtyFlags and 0x203L) != 0L && viewModel != null) {
                homePriceText = NumberFormat.getNumberInstance(Locale.US).format(viewModel.listPrice)
            }
            if ((dirtyFlags and 0x205L) != 0L && viewModel != null) {
                downPaymentPercentText = viewModel.calculatorState.formatFloat(viewModel.loanAmount)
            }
            if ((dirtyFlags and 0x221L) != 0L && viewModel != null) {
                insuranceText = NumberFormat.getNumberInstance(Locale.US).format(viewModel.insuranceAmount)
            }
            if ((dirtyFlags and 0x241L) != 0L && viewModel != null) {
                taxesText = NumberFormat.getNumberInstance(Locale.US).format(viewModel.propertyTaxAmount)
            }
            // A null monthlyPayment leaves the text null, so the payment view is cleared rather
            // than keeping an earlier amount.
            if ((dirtyFlags and 0x301L) != 0L && viewModel != null) {
                val monthlyPayment = viewModel.monthlyPayment
                if (monthlyPayment != null) {
                    monthlyPaymentText = monthlyPayment.formatCurrency()
                }
            }
        }

        // When the view model is null the computed strings stay null, so every flagged field is
        // cleared. The values are paired with views by mask: listPrice text goes to
        // insuranceInput, loanAmount to principalInput, insuranceAmount to loanInput, interestRate
        // to termInput, propertyTaxAmount to feeInput, and the monthly payment to
        // interestRateText.
        if ((dirtyFlags and 0x209L) != 0L) {
            TextViewBindingAdapter.setText(this.downPaymentInput, downPaymentDollarText)
        }
        if ((dirtyFlags and 0x205L) != 0L) {
            TextViewBindingAdapter.setText(this.principalInput, downPaymentPercentText)
        }
        if ((dirtyFlags and 0x203L) != 0L) {
            TextViewBindingAdapter.setText(this.insuranceInput, homePriceText)
        }
        if ((dirtyFlags and 0x221L) != 0L) {
            TextViewBindingAdapter.setText(this.loanInput, insuranceText)
        }
        if ((dirtyFlags and 0x211L) != 0L) {
            TextViewBindingAdapter.setText(this.termInput, interestRateValue)
        }
        // Visibility is rewritten only for the whole-object bit, field 156 (0x80) or a full
        // invalidation.
        if ((dirtyFlags and 0x281L) != 0L) {
            this.interestRateText.setVisibility(paymentVisibility)
            this.progressBar.setVisibility(progressVisibility)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.interestRateText, monthlyPaymentText)
        }
        if ((dirtyFlags and 0x241L) != 0L) {
            TextViewBindingAdapter.setText(this.feeInput, taxesText)
        }
    }
    companion object {
        /**
         * Built once when the class loads, before any constructor passes it to mapBindings.
         */
        val sViewsWithIds:SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.titleTextView, 9)
            sViewsWithIds.put(R.id.homePriceLayout, 10)
            sViewsWithIds.put(R.id.downPaymentPercentLayout, 11)
            sViewsWithIds.put(R.id.downPaymentDollarLayout, 12)
            sViewsWithIds.put(R.id.renviRexLayout, 13)
            sViewsWithIds.put(R.id.renviRex, 14)
            sViewsWithIds.put(R.id.interestRateLayout, 15)
            sViewsWithIds.put(R.id.insuranceTextLayout, 16)
            sViewsWithIds.put(R.id.taxesTextLayout, 17)
            sViewsWithIds.put(R.id.keyboard_view, 18)
        }
    }
    init {
        // Clears the tags that mapBindings used to locate the bound views, then tags the root with
        // this binding so the framework can find it from the view. invalidateAll runs last, after
        // rootLayout and interestRateText are assigned, because it schedules the first
        // executeBindings that writes to them.
        this.downPaymentInput.setTag(null)
        this.principalInput.setTag(null)
        this.insuranceInput.setTag(null)
        this.loanInput.setTag(null)
        this.termInput.setTag(null)
        this.rootLayout = os[0] as LinearLayout
        this.rootLayout.setTag(null)
        this.interestRateText = os[7] as TextView
        this.interestRateText.setTag(null)
        this.progressBar.setTag(null)
        this.feeInput.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }
}
