/*
 * Binds a HomeOwnerSummaryViewModel to a home-value summary card with several parts. A street
 * address goes in valueText and a worth label in titleText. A change line such as "Up … (…%) …"
 * goes in detailText. A left arrow icon takes its drawable, rotation and visibility from whether
 * the home value changed, and a right icon is shown only for claimable summaries. setSummary
 * registers the summary as observable, and onFieldChange maps each known field id to a dirty bit.
 * executeBindings then computes values only for the set bits and writes only the affected views.
 * Every view mask combines the summary bit 0x1, one field bit and the full-refresh bit 0x400 that
 * invalidateAll sets.
 */
package app.databinding2

import android.os.Build
import app.util.formatCurrency
import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.listing.details.PropertyDetailsFormatter
import app.ui.homeowner.summary.HomeOwnerSummaryViewModel
import app.ui.util.roundToDecimals
import common.util.RxUtils
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.animatedNumberView.AnimatedNumberView

class HomeownerAvmBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : HomeOwnerSummaryBinding(bindingComponent, view, 1,
    bindings[5] as ImageView,
    bindings[7] as ImageView,
    bindings[2] as TextView,
    bindings[3] as AnimatedNumberView,
    bindings[9] as FrameLayout,
    bindings[0] as ConstraintLayout,
    bindings[1] as TextView,
    bindings[8] as FrameLayout,
    bindings[6] as TextView) {

    /**
     * mapBindings fills 10 slots. Views with binding tags land at their tagged index.
     * transparentBackground and homeownerExpandBar land at slots 8 and 9 through viewsWithIds. The
     * private constructor then casts each slot to its view type.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewsWithIds)
    )

    /**
     * Pending-work bits, guarded by synchronized(this). 0x1 is the summary itself. 0x2 through
     * 0x200 follow summary fields 5, 292, 110, 283, 17, 18, 16, 282 and 229 in that order. 0x400
     * is the full refresh.
     */
    var dirtyFlags: Long = 0L

    val valueContainer: LinearLayout

    init {
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.dirtyFlags = -1L
        this.iconLeft.setTag(null)
        this.iconRight.setTag(null)
        this.titleText.setTag(null)
        this.animatedNumber.setTag(null)
        this.container.setTag(null)
        this.valueContainer = bindings[4] as LinearLayout
        this.valueContainer.setTag(null)
        this.valueText.setTag(null)
        this.detailText.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, which every view mask in executeBindings includes, so all nine view
            // properties are rewritten on the next pass.
            dirtyFlags = 1024
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSummary(`object` as HomeOwnerSummaryViewModel?, fieldId)
            }
            else -> return false
        }
    }

    /**
     * Returns true only for the ten mapped field ids, so changes to other summary properties never
     * schedule a rebind.
     */
    private fun onChangeSummary(summary: HomeOwnerSummaryViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            5 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            292 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            110 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            283 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            17 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            18 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            16 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            282 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            229 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 289 is accepted. It is routed through setSummary, so both entry points
        // share the same registration and dirty-bit handling.
        if (289 == variableId) {
            setSummary(variable as HomeOwnerSummaryViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setSummary(Summary: HomeOwnerSummaryViewModel?) {
        // Registering under local id 0 makes the summary's property changes arrive at
        // onFieldChange with localFieldId 0. The 0x1 bit then refreshes every view.
        updateRegistration(0, Summary)
        this.summary = Summary
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        var summaryDetailText: String? = null
        var summaryWorthLabelText: String? = null
        var summaryAddressText: String? = null
        var iconLeftRotation = 0f
        var iconLeftConvertedVisibility = 0
        var iconRightVisibility = 0
        var animatedNumberConvertedVisibility = 0
        var iconLeftAndroidDrawableIcArrowPositiveAndroidDrawableIcArrowFaded = 0
        var valueContainerConvertedVisibility = 0
        synchronized(this) {
            // Snapshots and clears the flags under the lock. Bits set by changes during this pass
            // survive for the next rebind.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val summary = summary
        // 0x7ff covers every bit from 0x1 to 0x400. If none is set, all computation and writes are
        // skipped.
        if ((dirtyFlags and 0x7ffL) != 0L) {
            // Mask 0x501 is the summary bit, field 282 (0x100) and the full refresh. A null
            // summary leaves the text null, and a missing homeValueDifference gives an empty
            // string that clears detailText.
            if ((dirtyFlags and 0x501L) != 0L && summary != null) {
                val valueChange = summary.homeValueDifference
                if (valueChange != null) {
                    val changeAmount = valueChange.dollarAmount.formatCurrency()
                    var changePercent = valueChange.percentage.roundToDecimals(2).toString()
                    val changePeriod = valueChange.timeText
                    val direction: String
                    // A negative dollarAmount yields "Down <amount> (-<percent>%) <timeText>". A
                    // zero or positive amount yields "Up <amount> (<percent>%) <timeText>".
                    if (valueChange.dollarAmount < 0) {
                        changePercent = "-$changePercent"
                        direction = "Down"
                    } else {
                        direction = "Up"
                    }
                    summaryDetailText = "$direction $changeAmount ($changePercent%) $changePeriod"
                } else {
                    summaryDetailText = ""
                }
            }
            if ((dirtyFlags and 0x421L) != 0L && summary != null) {
                // Only an explicit true gives 315 degrees. Both false and null give 135.
                iconLeftRotation = if (summary.hasHomeValueDifference == true) {
                    315f
                } else {
                    135f
                }
            }
            if ((dirtyFlags and 0x441L) != 0L && summary != null) {
                val avm = summary.propertyModel.property.avm
                // The left icon is hidden when there is no AVM mean price or
                // hasHomeValueDifference is null. A false value still shows it, with the faded
                // drawable and 135-degree rotation.
                iconLeftConvertedVisibility = if (avm?.priceMean == null || summary.hasHomeValueDifference == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            if ((dirtyFlags and 0x601L) != 0L) {
                // A null summary counts as not claimable, so the right icon is hidden.
                val summaryIsClaimable = summary?.isClaimable ?: false
                if ((dirtyFlags and 0x601L) != 0L) {
                    dirtyFlags = if (summaryIsClaimable) {
                        dirtyFlags.or(4096L)
                    } else {
                        dirtyFlags.or(2048L)
                    }
                }
                iconRightVisibility = if (!summaryIsClaimable) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            if ((dirtyFlags and 0x409L) != 0L && summary != null) {
                val avm = summary.propertyModel.property.avm
                // The animated number is hidden whenever the AVM mean price is absent.
                animatedNumberConvertedVisibility = if (avm?.priceMean == null) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x481L) != 0L && summary != null) {
                iconLeftAndroidDrawableIcArrowPositiveAndroidDrawableIcArrowFaded = if (summary.hasHomeValueDifference == true) {
                    R.drawable.ic_alert_arrow_positive
                } else {
                    R.drawable.ic_alert_arrow_faded
                }
            }
            if ((dirtyFlags and 0x403L) != 0L && summary != null) {
                summaryAddressText = PropertyDetailsFormatter.formatStreetAddress(summary.propertyModel.property.address)
            }
            if ((dirtyFlags and 0x405L) != 0L && summary != null) {
                val avm = summary.propertyModel.property.avm
                // Without an AVM mean price, the title shows the homes_value_unavailable string
                // instead of the summary's worth label.
                summaryWorthLabelText = if (avm?.priceMean != null) {
                    summary.worthLabelText
                } else {
                    summary.resources.getString(R.string.homes_value_unavailable)
                }
            }
            // This runs on every pass that reaches this block but is only written under mask
            // 0x411. The container goes GONE only when a summary is present with no
            // homeValueDifference; otherwise the value is 0, which equals View.VISIBLE.
            valueContainerConvertedVisibility =
                if ((dirtyFlags and 0x411L) != 0L && summary != null && summary.homeValueDifference == null) View.GONE else 0
        }
        if ((dirtyFlags and 0x421L) != 0L) {
            // The rotation is applied only on API 11 and above.
            if (Build.VERSION.SDK_INT >= 11) {
                iconLeft.rotation = iconLeftRotation
            }
        }
        if ((dirtyFlags and 0x441L) != 0L) {
            this.iconLeft.visibility = iconLeftConvertedVisibility
        }
        if ((dirtyFlags and 0x481L) != 0L) {
            // With a null summary, the drawable id stays 0 and is passed to
            // RxUtils.setImageResource as is.
            RxUtils.setImageResource(iconLeft, iconLeftAndroidDrawableIcArrowPositiveAndroidDrawableIcArrowFaded)
        }
        if ((dirtyFlags and 0x601L) != 0L) {
            this.iconRight.visibility = iconRightVisibility
        }
        if ((dirtyFlags and 0x405L) != 0L) {
            TextViewBindingAdapter.setText(titleText, summaryWorthLabelText)
        }
        if ((dirtyFlags and 0x409L) != 0L) {
            this.animatedNumber.visibility = animatedNumberConvertedVisibility
        }
        if ((dirtyFlags and 0x411L) != 0L) {
            this.valueContainer.visibility = valueContainerConvertedVisibility
        }
        // valueText receives the formatted street address, while titleText above receives the
        // worth label.
        if ((dirtyFlags and 0x403L) != 0L) {
            TextViewBindingAdapter.setText(valueText, summaryAddressText)
        }
        if ((dirtyFlags and 0x501L) != 0L) {
            TextViewBindingAdapter.setText(detailText, summaryDetailText)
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

    /**
     * Gives mapBindings the slots for two views that have ids but no binding expressions, so they
     * still reach the constructor.
     */
    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.transparentBackground, 8)
            viewsWithIds.put(R.id.homeownerExpandBar, 9)
        }
    }
}
