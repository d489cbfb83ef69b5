/*
 * Binds a PropertyForecastViewModel to a forecast screen made of a title and three included info
 * rows, one per forecast year. Each row takes its footer, subtitle and title from entry 0, 1 or 2
 * of forecast.buildSummaryItems(), and it is hidden when a forecast is present but that entry is
 * missing. Forecast changes set bits in mDirtyFlags. executeBindings takes and clears them under a
 * lock, refreshes only the parts whose masks they touch, and then runs the three row bindings so
 * the values just set on them reach their views.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.property.forecast.PropertyForecastViewModel
import com.veldavan.controls.views.LineChart
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.tabs.TabBarView

class PropertyForecastBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ForecastDetailsBinding(
    bindingComponent, view, 1,
    bindings[7] as LineChart?,
    bindings[8] as RecyclerView?,
    bindings[6] as TabBarView?,
    bindings[9] as TextView?,
    bindings[2] as TextView?
) {
    /**
     * Pending-change bits: 1 is the whole forecast, 2 is field 68 (the title), and 0x100 is a full
     * rebind. For the rows, fields 274 and 273 set 4 and 8, fields 278 and 277 set 0x10 and 0x20,
     * and fields 276 and 275 set 0x40 and 0x80; the first bit of each pair drives that row's
     * visibility and the second its texts.
     */
    private var mDirtyFlags = -1L
    val rootScroll: ScrollView = bindings[0] as ScrollView
    val layoutContent: LinearLayout = bindings[1] as LinearLayout
    val forecastOneYear: InfoRowBinding = bindings[3] as InfoRowBinding
    val forecastTwoYears: InfoRowBinding = bindings[4] as InfoRowBinding
    val forecastThreeYears: InfoRowBinding = bindings[5] as InfoRowBinding

    init {
        this.rootScroll.setTag(null)
        this.layoutContent.setTag(null)
        // Registers each row binding as a child of this binding, so the child's own rebind
        // requests are routed through this one.
        setContainedBinding(this.forecastOneYear)
        setContainedBinding(this.forecastTwoYears)
        setContainedBinding(this.forecastThreeYears)
        this.forecastTitle.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * mapBindings fills a 10-slot array. sIncludes puts the three row bindings at slots 3 to 5
     * inside the view at slot 1, sViewsWithIds puts views with ids at 6 to 9, and tagged views
     * fill the rest.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds)
    ) {
    }

    /**
     * Sets only bit 0x100, which every update mask includes. It also invalidates the three rows so
     * their own views are refreshed in the same pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 256L
        }
        this.forecastOneYear.invalidateAll()
        this.forecastTwoYears.invalidateAll()
        this.forecastThreeYears.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding or any one of the three row bindings still has
     * unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.forecastOneYear.hasPendingBindings()) {
            return true
        }
        if (this.forecastTwoYears.hasPendingBindings()) {
            return true
        }
        if (this.forecastThreeYears.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only changes on the forecast registered at local id 0 count. Each known field id ORs in its
     * own bit, as listed at mDirtyFlags; an unknown id returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        val viewModel = `object` as PropertyForecastViewModel?
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
        } else if (fieldId == 68) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }
        } else if (fieldId == 274) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4L
            }
        } else if (fieldId == 273) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8L
            }
        } else if (fieldId == 278) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
            }
        } else if (fieldId == 277) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
            }
        } else if (fieldId == 276) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40L
            }
        } else {
            if (fieldId != 275) {
                return false
            }
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x80L
            }
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (289 != variableId) {
            return false
        }
        setForecast(variable as PropertyForecastViewModel?)
        return true
    }

    /**
     * Moves the observer to the new forecast before storing it. Bit 1 is part of every text, title
     * and visibility mask, so all of them recompute on the rebind requested last.
     */
    override fun setForecast(forecast: PropertyForecastViewModel?) {
        updateRegistration(0, forecast)
        this.mForecast = forecast
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val forecast = this.forecast
        var oneYearVisibility = 0
        var twoYearsVisibility = 0
        var threeYearsVisibility = 0
        var titleString: String? = null
        var totalString: String? = null
        var priceString: String? = null
        var fourDigitYearLabel: String? = null
        var twoYearsTotal: String? = null
        var twoYearsPrice: String? = null
        var twoYearsLabel: String? = null
        var threeYearsTotal: String? = null
        var threeYearsPrice: String? = null
        var threeYearsLabel: String? = null
        // Each mask is one field bit plus 1 and 0x100. For example, field 277 sets 0x20: 0x20 and
        // 0x121 is nonzero, so the second row's texts are rebuilt, while 0x20 and 0x111 is zero,
        // so its visibility is left alone.
        if (dirtyFlags and 0x1ffL != 0L) {
            // A row is hidden when the forecast has no item for its year
            if (dirtyFlags and 0x111L != 0L && forecast != null
                && forecast.buildSummaryItems().getOrNull(1) == null
            ) {
                // 8 is View.GONE. The visibilities start at 0 (View.VISIBLE), so with no forecast
                // all three rows stay shown, with null texts.
                twoYearsVisibility = 8
            }
            if (dirtyFlags and 0x103L != 0L && forecast != null) {
                // The title is a fixed string resource read through the forecast's resources; with
                // no forecast it stays null and the title text is cleared.
                titleString = forecast.resources.getString(R.string.forecast_3_years)
            }
            if (dirtyFlags and 0x141L != 0L && forecast != null
                && forecast.buildSummaryItems().getOrNull(2) == null
            ) {
                threeYearsVisibility = 8
            }
            if (dirtyFlags and 0x105L != 0L && forecast != null
                && forecast.buildSummaryItems().getOrNull(0) == null
            ) {
                oneYearVisibility = 8
            }
            if (dirtyFlags and 0x109L != 0L) {
                // Each check calls buildSummaryItems() again and reads one index. getOrNull
                // returns null for a list shorter than that index instead of throwing.
                val item = forecast?.buildSummaryItems()?.getOrNull(0)
                if (item != null) {
                    totalString = item.formatPercentage()
                    priceString = item.formatPrice()
                    fourDigitYearLabel = item.formatYearLabel()
                }
            }
            if (dirtyFlags and 0x181L != 0L) {
                val item = forecast?.buildSummaryItems()?.getOrNull(2)
                if (item != null) {
                    threeYearsPrice = item.formatPrice()
                    threeYearsLabel = item.formatYearLabel()
                    threeYearsTotal = item.formatPercentage()
                }
            }
            if (dirtyFlags and 0x121L != 0L) {
                val item = forecast?.buildSummaryItems()?.getOrNull(1)
                if (item != null) {
                    twoYearsTotal = item.formatPercentage()
                    twoYearsLabel = item.formatYearLabel()
                    twoYearsPrice = item.formatPrice()
                }
            }
        }
        if (dirtyFlags and 0x105L != 0L) {
            this.forecastOneYear.root.visibility = oneYearVisibility
        }
        if (dirtyFlags and 0x109L != 0L) {
            this.forecastOneYear.setFooter(totalString)
            this.forecastOneYear.setSubtitle(priceString)
            this.forecastOneYear.setTitle(fourDigitYearLabel)
        }
        // Backgrounds are only set on a full rebind
        if (dirtyFlags and 0x100L != 0L) {
            this.forecastOneYear.setIcon(
                AppCompatResources.getDrawable(root.context, R.drawable.ic_forecast_background_one)
            )
            this.forecastTwoYears.setIcon(
                AppCompatResources.getDrawable(root.context, R.drawable.ic_forecast_background_two)
            )
            this.forecastThreeYears.setIcon(
                AppCompatResources.getDrawable(root.context, R.drawable.ic_forecast_background_three)
            )
        }
        if (dirtyFlags and 0x111L != 0L) {
            this.forecastTwoYears.root.visibility = twoYearsVisibility
        }
        if (dirtyFlags and 0x121L != 0L) {
            this.forecastTwoYears.setFooter(twoYearsTotal)
            this.forecastTwoYears.setSubtitle(twoYearsPrice)
            this.forecastTwoYears.setTitle(twoYearsLabel)
        }
        if (dirtyFlags and 0x141L != 0L) {
            this.forecastThreeYears.root.visibility = threeYearsVisibility
        }
        if (dirtyFlags and 0x181L != 0L) {
            this.forecastThreeYears.setFooter(threeYearsTotal)
            this.forecastThreeYears.setSubtitle(threeYearsPrice)
            this.forecastThreeYears.setTitle(threeYearsLabel)
        }
        if (dirtyFlags and 0x103L != 0L) {
            TextViewBindingAdapter.setText(this.forecastTitle, titleString)
        }
        // These run last so the footer, subtitle, title and icon values set on the rows above are
        // applied to their views in this same pass.
        executeBindingsOn(this.forecastOneYear)
        executeBindingsOn(this.forecastTwoYears)
        executeBindingsOn(this.forecastThreeYears)
    }

    companion object {
        /**
         * Describes the three rows included inside the view at slot 1. All use
         * layout_forecast_one_year and land at slots 3, 4 and 5, which the constructor casts to
         * InfoRowBinding.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)
        val sViewsWithIds: SparseIntArray?

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_forecast_one_year", "layout_forecast_one_year", "layout_forecast_one_year"),
                intArrayOf(3, 4, 5),
                intArrayOf(
                    R.layout.layout_forecast_one_year,
                    R.layout.layout_forecast_one_year,
                    R.layout.layout_forecast_one_year
                )
            )
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.tabBarView, 6)
            sparseIntArray.put(R.id.lineChart, 7)
            sparseIntArray.put(R.id.lineChartBottomData, 8)
            sparseIntArray.put(R.id.txtError, 9)
        }
    }
}
