/*
 * Binds the rental estimate layout to a RentalAvmFragmentViewModel, filling the rent range, the
 * estimate, a title, a styled learn-more link and a yield percentage. It shows either the estimate
 * views or the no-estimate view. Only two dirty bits exist: 0x1 for a new or changed view model
 * and 0x2 for invalidateAll, and either one recomputes and rewrites every bound view at once.
 * setViewModel and onFieldChange set bits under the binding's lock, and executeBindings snapshots
 * and clears them before reading the view model.
 */
package app.databinding2

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.propertydetails.rental.RentalAvmFragmentViewModel
import app.ui.util.percentValue
import com.veldavan.veldavan.R

class YieldEstimateBinding private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : RentalAvmDetailsBinding(bindingComponent, view, 1, os[9] as ImageView, os[13] as TextView, os[11] as TextView, os[5] as TextView, os[2] as ConstraintLayout, os[7] as TextView, os[10] as TextView, os[4] as TextView, os[3] as TextView, os[8] as TextView, os[1] as TextView, os[12] as ImageView, os[6] as TextView)
{

    /**
     * mapBindings fills 14 slots: sViewsWithIds places the five id-only views at indices 9 to 13,
     * index 0 becomes rootLayout2, and the other indices are passed to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds))
    var mDirtyFlags = -1L
    val rootLayout2:LinearLayout

    override fun invalidateAll() {
        synchronized(this) {
            // 2 is the invalidate bit, which falls inside the mask 3 checked by executeBindings.
            mDirtyFlags = 2L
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
            setViewModel(variable as RentalAvmFragmentViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: RentalAvmFragmentViewModel?) {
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
            0 -> return onChangeViewModel(`object` as RentalAvmFragmentViewModel?, fieldId)
        }
        return false
    }
    /**
     * Only field id 0 marks the view model dirty; other field ids return false, so a change to a
     * single property does not rebind here.
     */
    private fun onChangeViewModel(ViewModel: RentalAvmFragmentViewModel?, fieldId:Int): Boolean {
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
            mDirtyFlags = 0L
        }
        val viewModel: RentalAvmFragmentViewModel? = mViewModel
        val changedFlags = dirtyFlags and 3L
        var estimateVisibility: Int = 0
        var noEstimateVisibility: Int = 0
        var yieldText: String? = null
        var lowEstimate: String? = null
        var learnMore: SpannableString? = null
        var highEstimate: String? = null
        var title: String? = null
        var estimate: String? = null
        if (changedFlags != 0L) {
            var hasRentalAvm = false
            if (viewModel != null) {
                val rentPriceMean = viewModel.property?.rentalAvm?.priceMean
                // Yield needs both the rental mean and the property value mean; if either is
                // missing, the view model's defaultYield is shown followed by a percent sign.
                if (rentPriceMean != null) {
                    val priceMean = viewModel.property?.avm?.priceMean
                    // For example, a mean rent of 2000 and a value of 400000 give 24000 / 400000 =
                    // 0.06 before percentValue formats it. A zero value mean makes the float
                    // division non-finite rather than throwing.
                    if (priceMean != null) {
                        // yearly rent divided by the property value
                        yieldText = ((rentPriceMean * 12).toFloat() / priceMean).percentValue()
                    } else {
                        yieldText = "${viewModel.defaultYield}%"
                    }
                } else {
                    yieldText = "${viewModel.defaultYield}%"
                }
                lowEstimate = viewModel.formatPrice(viewModel.property?.rentalAvm?.priceLower)
                val learnMoreSpan = SpannableString(viewModel.learnMoreText)
                // The underline and color cover characters 0 to 10, so learnMoreText must be at
                // least ten characters long or setSpan throws IndexOutOfBoundsException.
                learnMoreSpan.setSpan(UnderlineSpan(), 0, 10, 0)
                learnMoreSpan.setSpan(ForegroundColorSpan(viewModel.resources.getColor(R.color.come_home_selected)), 0, 10, 0)
                learnMore = learnMoreSpan
                hasRentalAvm = viewModel.property?.rentalAvm != null
                highEstimate = viewModel.formatPrice(viewModel.property?.rentalAvm?.priceUpper)
                title = viewModel.title
                estimate = viewModel.formattedPrice
            }
            // With no view model, hasRentalAvm stays false, so the no-estimate view is shown and
            // the estimate block is hidden.
            if (hasRentalAvm) {
                dirtyFlags = dirtyFlags or 8L or 32L
            } else {
                dirtyFlags = dirtyFlags or 4L or 16L
            }
            // GONE rather than INVISIBLE lets the hidden block give up its space in the layout.
            estimateVisibility = if (hasRentalAvm) View.VISIBLE else View.GONE
            noEstimateVisibility = if (hasRentalAvm) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 3L) != 0L) {
            // All views are written together because every value depends on the same two bits. The
            // values are paired with views as follows: highEstimate goes to titleText, learnMore
            // to valueText, lowEstimate to addressText, the estimate to priceText, the title to
            // statusText and the yield to noteText. rootLayout and dateText receive the two
            // visibilities.
            TextViewBindingAdapter.setText(this.titleText, highEstimate)
            this.rootLayout.setVisibility(estimateVisibility)
            TextViewBindingAdapter.setText(this.valueText, learnMore)
            TextViewBindingAdapter.setText(this.addressText, lowEstimate)
            TextViewBindingAdapter.setText(this.priceText, estimate)
            this.dateText.setVisibility(noEstimateVisibility)
            TextViewBindingAdapter.setText(this.statusText, title)
            TextViewBindingAdapter.setText(this.noteText, yieldText)
        }
    }
    companion object {
        val sViewsWithIds:SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.barImageView, 9)
            sViewsWithIds.put(R.id.lowEstimateTitle, 10)
            sViewsWithIds.put(R.id.highEstimateTitle, 11)
            sViewsWithIds.put(R.id.yieldRateBackground, 12)
            sViewsWithIds.put(R.id.disclaimerTextView, 13)
        }
    }
    init {
        // Clears the lookup tags on the bound views and tags the root with this binding. The first
        // full pass is scheduled last, after rootLayout2 is assigned.
        this.titleText.setTag(null)
        this.rootLayout.setTag(null)
        this.valueText.setTag(null)
        this.addressText.setTag(null)
        this.rootLayout2 = os[0] as LinearLayout
        this.rootLayout2.setTag(null)
        this.priceText.setTag(null)
        this.dateText.setTag(null)
        this.statusText.setTag(null)
        this.noteText.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }
}
