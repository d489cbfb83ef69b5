/*
 * Drives a refinance calculator screen from a MortgageCalculator. It writes formatted numbers into
 * three input fields and five text views, and toggles the visibility of a content block, a
 * progress bar, the headline and an ARM note. mDirtyFlags holds 13 bits. Bit 0x1 is the view model
 * reference, 0x2 through 0x800 are one bit per watched property id, and 0x1000 is invalidateAll.
 * Each mask in executeBindings is 0x1000 | 0x1 | the bit of the one property it depends on. A
 * value is recomputed and written only when the taken bits intersect its mask.
 */
package app.databinding2

import android.util.SparseIntArray
import app.util.formatCurrency
import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.refinance.calculator.mortgage.MortgageCalculator
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.BackPressAwareEditText
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

open class LoanCalculatorBinding : RefinanceCalculatorBinding {

    companion object {

        /**
         * Six views without binding expressions are located by id into slots 11 to 16 of the
         * mapped array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.interestLayout, 11)
            sViewsWithIds.put(R.id.loanTermLayout, 12)
            sViewsWithIds.put(R.id.renviRex, 13)
            sViewsWithIds.put(R.id.loanAmountLayout, 14)
            sViewsWithIds.put(R.id.additionalPaymentLayout, 15)
            sViewsWithIds.put(R.id.resetButton, 16)
        }
    }

    /**
     * Root layout from slot 0; mboundView1 and mboundView6 to mboundView10 are the other bound
     * views kept in this class.
     */
    @JvmField
    val mainView: LinearLayout?
    @JvmField
    val mboundView1: TextView?
    @JvmField
    val mboundView10: TextView?
    @JvmField
    val mboundView6: LinearLayout?
    @JvmField
    val mboundView7: TextView?
    @JvmField
    val mboundView8: TextView?
    @JvmField
    val mboundView9: TextView?
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, app.databinding2.LoanCalculatorBinding.sViewsWithIds))
    /**
     * mapBindings fills 17 slots: 0 to 10 are bound views and 11 to 16 come from sViewsWithIds.
     * Slots 2 to 5 and 11 to 16 go to the superclass.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1
            , bindings[4] as BackPressAwareEditText?
            , bindings[15] as LinearLayout?
            , bindings[2] as BackPressAwareEditText?
            , bindings[11] as LinearLayout?
            , bindings[3] as BackPressAwareEditText?
            , bindings[14] as LinearLayout?
            , bindings[12] as LinearLayout?
            , bindings[13] as Spinner?
            , bindings[5] as ProgressBar?
            , bindings[16] as TextView?
    ) {
        this.amountInput.setTag(null)
        this.rateInput.setTag(null)
        this.termInput.setTag(null)
        this.mainView = bindings[0] as LinearLayout?
        this.mainView!!.setTag(null)
        this.mboundView1 = bindings[1] as TextView?
        this.mboundView1!!.setTag(null)
        this.mboundView10 = bindings[10] as TextView?
        this.mboundView10!!.setTag(null)
        this.mboundView6 = bindings[6] as LinearLayout?
        this.mboundView6!!.setTag(null)
        this.mboundView7 = bindings[7] as TextView?
        this.mboundView7!!.setTag(null)
        this.mboundView8 = bindings[8] as TextView?
        this.mboundView8!!.setTag(null)
        this.mboundView9 = bindings[9] as TextView?
        this.mboundView9!!.setTag(null)
        this.progressBar.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is in every mask below, so a full invalidation recomputes and
                // rewrites every value.
                mDirtyFlags = 0x1000L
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
                return onChangeViewModel(`object` as MortgageCalculator?, fieldId)
            }
        }
        return false
    }
    // field id 0 stands for the whole view model, the others for its bindable properties
    private fun onChangeViewModel(ViewModelIn: MortgageCalculator?, fieldId: Int): Boolean {
        // Ids map 53 to 0x2, 51 to 0x4, 132 to 0x8, 157 to 0x10, 3 to 0x20, 156 to 0x40, 90 to
        // 0x80, 217 to 0x100, 158 to 0x200, 71 to 0x400 and 70 to 0x800. Unknown ids return false.
        // Example: id 217 sets 0x100, which only mask 0x1101 contains, so only the payment
        // difference is refreshed.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            53 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            51 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            132 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            157 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            3 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            156 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            90 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            217 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            158 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            71 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            70 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?) : Boolean {
        var variableSet = true
        when (variableId) {
            // 289 is the only variable id accepted; any other id returns false.
            289 -> {
                setViewModel(value as MortgageCalculator?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: MortgageCalculator?) {
        // Registering slot 0 before storing the model routes its notifications to onFieldChange.
        // Bit 0x1 then makes every mask match on the next pass.
        updateRegistration(0, ViewModel)
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes made during this pass for
            // another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: MortgageCalculator? = this.viewModel
        // Visibility locals default to 0 (View.VISIBLE) and text locals to null, which is what the
        // views receive when the view model is null.
        var armNoteVisibility: Int = 0
        var contentVisibility: Int = 0
        var progressBarVisibility: Int = 0
        var paymentDifferenceText: String? = null
        var interestRateText: String? = null
        var armNoteText: String? = null
        var loanAmountText: String? = null
        var additionalPaymentText: String? = null
        var termYearsText: String? = null
        var headlineText: String? = null
        var headlineVisibility: Int = 0
        var monthlyPaymentText: String? = null

        if ((dirtyFlags and 0x1fffL) != 0L) {
            // Mask 0x1041 covers the view model, property 156 and invalidateAll.
            if ((dirtyFlags and 0x1041L) != 0L) {
                // the results are hidden while loading or before a term is chosen
                val showProgress = viewModel != null && (viewModel.loading || viewModel.selectedTerm == null)
                // extra flag bits, not read afterwards
                dirtyFlags = dirtyFlags or (if (showProgress) 0x4000L or 0x10000L else 0x2000L or 0x8000L)
                // INVISIBLE keeps the content's space while the bar shows. With a null view model
                // showProgress is false, so the content shows and the bar is GONE.
                contentVisibility = if (showProgress) View.INVISIBLE else View.VISIBLE
                progressBarVisibility = if (showProgress) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x1101L) != 0L && viewModel != null) {
                val paymentDifference = viewModel.paymentDifference
                // Non-positive differences render as a formatted zero, so -35 and 0 both give
                // 0.formatCurrency().
                paymentDifferenceText = if (paymentDifference <= 0) 0.formatCurrency() else paymentDifference.formatCurrency()
            }
            if ((dirtyFlags and 0x1009L) != 0L && viewModel != null) {
                // Example: 6.0 equals its Int conversion and becomes "6" through roundToInt, while
                // 6.25 keeps the text "6.25".
                val interestRate = viewModel.interestRate
                // whole rates are shown without a decimal part
                interestRateText = if (interestRate == interestRate.toInt().toFloat()) interestRate.roundToInt().toString() else interestRate.toString()
            }
            if ((dirtyFlags and 0x1801L) != 0L && viewModel != null) {
                // isArm != false is true for an ARM term and also when no term is selected. In the
                // no-term case the label is null and the text stays null, so text is built only
                // for an ARM term with a label, for example label "5/1" gives "5/1 estimate is
                // based on ...".
                if (viewModel.selectedTerm?.isArm != false) {
                    val label = viewModel.selectedTerm?.label
                    if (label != null) {
                        armNoteText = label + " estimate is based on the fixed rate. After the fixed-rate period, your payments may change."
                    }
                }
            }
            if ((dirtyFlags and 0x1011L) != 0L && viewModel != null) {
                // US grouping, e.g. 250000 becomes "250,000".
                loanAmountText = NumberFormat.getNumberInstance(Locale.US).format(viewModel.loanAmount)
            }
            if ((dirtyFlags and 0x1021L) != 0L && viewModel != null) {
                additionalPaymentText = NumberFormat.getNumberInstance(Locale.US).format(viewModel.additionalMonthlyPayment)
            }
            if ((dirtyFlags and 0x1201L) != 0L && viewModel != null) {
                // e.g. 30 becomes "30 years".
                termYearsText = viewModel.termYears.toString() + " years"
            }
            if ((dirtyFlags and 0x1005L) != 0L && viewModel != null) {
                headlineText = viewModel.headline
            }
            // The headline is hidden only when a view model exists and hasRequiredInputs returns
            // false; otherwise it keeps the VISIBLE default.
            if ((dirtyFlags and 0x1003L) != 0L && viewModel != null && !viewModel.hasRequiredInputs()) {
                headlineVisibility = View.GONE
            }
            if ((dirtyFlags and 0x1081L) != 0L && viewModel != null) {
                monthlyPaymentText = viewModel.monthlyPayment.formatCurrency()
            }
            if ((dirtyFlags and 0x1401L) != 0L && viewModel != null) {
                // isArm != true hides the note for a fixed term and when no term is selected.
                if (viewModel.selectedTerm?.isArm != true) {
                    armNoteVisibility = View.GONE
                }
            }
        }
        // Each view is written only when its source bit, the view-model bit or the invalidation
        // bit is set, using the value computed above.
        if ((dirtyFlags and 0x1021L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, additionalPaymentText)
        }
        if ((dirtyFlags and 0x1009L) != 0L) {
            TextViewBindingAdapter.setText(this.rateInput, interestRateText)
        }
        if ((dirtyFlags and 0x1011L) != 0L) {
            TextViewBindingAdapter.setText(this.termInput, loanAmountText)
        }
        if ((dirtyFlags and 0x1003L) != 0L) {
            this.mboundView1!!.setVisibility(headlineVisibility)
        }
        if ((dirtyFlags and 0x1005L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, headlineText)
        }
        if ((dirtyFlags and 0x1401L) != 0L) {
            this.mboundView10!!.setVisibility(armNoteVisibility)
        }
        if ((dirtyFlags and 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, armNoteText)
        }
        if ((dirtyFlags and 0x1041L) != 0L) {
            // The content block and progress bar share one mask and change together, one shown
            // while the other is hidden.
            this.mboundView6!!.setVisibility(contentVisibility)
            this.progressBar.setVisibility(progressBarVisibility)
        }
        if ((dirtyFlags and 0x1081L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, monthlyPaymentText)
        }
        if ((dirtyFlags and 0x1101L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, paymentDifferenceText)
        }
        if ((dirtyFlags and 0x1201L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, termYearsText)
        }
    }
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1L
}
