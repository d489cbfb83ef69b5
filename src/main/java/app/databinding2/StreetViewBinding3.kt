/*
 * Binds a street-view screen to a MapController. It shows either the street view or the
 * property-location view according to the current tab of the controller's map-toggle view model,
 * and it forwards binding work to an included heatmaps layout. Observable slot 0 is that included
 * binding and slot 1 the controller. Controller ids 0, 163 and 250 set bits 0x2, 0x4 and 0x8, a
 * change in the included binding sets 0x1, and invalidateAll sets 0x10. executeBindings recomputes
 * each visibility only for its mask and always ends by running the included binding.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.heatmap.sheet.MapController
import app.map.toggle.MapToggleViewModel
import com.veldavan.veldavan.R
import com.veldavan.veldavan.streetView.mapToggle.MapToggleView
import com.veldavan.veldavan.streetView.propertyLocation.PropertyLocationView
import com.veldavan.veldavan.streetView.street.StreetView

class StreetViewBinding3 private constructor(e1: DataBindingComponent?, view: View,
bindings: Array<Any?>) : ViewModelBinding(e1, view, 2
, bindings[4] as PropertyDetailsContentBinding, bindings[5] as MapToggleView, bindings[1] as PropertyLocationView,
bindings[2] as StreetView
) {
    /**
     * Scans 6 views. sViewsWithIncludes places the included heatmaps binding at slot 4 inside the
     * coordinator layout at slot 3, and sViewsWithIds puts the toggle view at slot 5.
     */
    constructor(e1: DataBindingComponent?, view: View) : this(e1, view, ViewDataBinding.mapBindings(e1, view, 6, sViewsWithIncludes, sViewsWithIds))

    var dirtyFlags: Long = -1
    val frameLayout: FrameLayout
    val coordinatorLayout: CoordinatorLayout
    init{
        this.frameLayout = bindings[0] as FrameLayout
        this.frameLayout.setTag(null)
        this.coordinatorLayout = bindings[3] as CoordinatorLayout
        this.coordinatorLayout.setTag(null)
        this.propertyLocation.setTag(null)
        this.streetView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L
        }
        // Invalidating the included binding as well means a full refresh also rebinds the heatmaps
        // content.
        innerBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (innerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeInner((obj as PropertyDetailsContentBinding?), fieldId)
            1 -> return onChangeViewModel((obj as MapController?), fieldId)
        }
        return false
    }

    private fun onChangeInner(inner: PropertyDetailsContentBinding?, fieldId: Int): Boolean {
        // Only a whole-object change (id 0) of the included binding is tracked. It sets 0x1, which
        // is in neither visibility mask, so it leads only to the included binding being executed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModel(viewModel: MapController?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
            }
            163 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
            }
            250 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
                if (289 == variableId) {
                    setViewModel(variable as MapController?)
                }
                else {
                    variableSet = false
                }
                return variableSet
            }

    override fun setViewModel( viewModel: MapController?) {
        // The controller occupies slot 1, so updateRegistration moves the listener there from any
        // previous controller.
        updateRegistration( 1, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    // The toggle view model is lateinit; while it is unset this reads as null.
    private fun MapController.mapToggleViewModelOrNull(): MapToggleViewModel? =
        try {
            mapToggleViewModel
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

    override fun executeBindings() {
        val mapToggleViewModelMapTabLOT_VIEW = MapToggleViewModel.MapTab.LOT_VIEW
        val mapToggleViewModelMapTabMAP_VIEW = MapToggleViewModel.MapTab.MAP_VIEW
        val dirtyFlags: Long = synchronized(this) {
                val pending = this.dirtyFlags
                this.dirtyFlags = 0L
                pending
        }
        val viewModel = this.viewModel
        var propertyLocationVisibility = View.VISIBLE
        var streetViewVisibility = View.VISIBLE
        // 0x1E covers the three controller bits and the full-refresh bit. If the controller is
        // null, both visibilities stay at their VISIBLE defaults.
        if (dirtyFlags and 0x1EL != 0L) {
                // Mask 0x1A means id 250 or a full refresh. Example: MAP_VIEW, LOT_VIEW and an
                // unset toggle view model each give INVISIBLE, and any other tab gives VISIBLE.
                if (dirtyFlags and 0x1AL != 0L && viewModel != null) {
                        val toggleViewModel = viewModel.mapToggleViewModelOrNull()
                        // the street view shows only for a tab other than the map and lot views
                        streetViewVisibility = if (toggleViewModel != null && toggleViewModel.currentState != mapToggleViewModelMapTabMAP_VIEW) {
                                // This direct read runs only after the OrNull call returned a
                                // value, so the property is already set here.
                                if (viewModel.mapToggleViewModel.currentState != mapToggleViewModelMapTabLOT_VIEW) View.VISIBLE else View.INVISIBLE
                        }
                        else {
                                View.INVISIBLE
                        }
                }
                // Mask 0x16 means id 163 or a full refresh. The result mirrors the street view:
                // VISIBLE for MAP_VIEW or LOT_VIEW, and INVISIBLE for any other tab or an unset
                // toggle view model.
                if (dirtyFlags and 0x16L != 0L && viewModel != null) {
                        val toggleViewModel = viewModel.mapToggleViewModelOrNull()
                        if (toggleViewModel != null) {
                                if (toggleViewModel.currentState != mapToggleViewModelMapTabMAP_VIEW) {
                                        if (viewModel.mapToggleViewModel.currentState != mapToggleViewModelMapTabLOT_VIEW) {
                                                propertyLocationVisibility = View.INVISIBLE
                                        }
                                }
                        }
                        else {
                                propertyLocationVisibility = View.INVISIBLE
                        }
                }
        }
        if (dirtyFlags and 0x16L != 0L) {
                this.propertyLocation.setVisibility(propertyLocationVisibility)
        }
        if (dirtyFlags and 0x1AL != 0L) {
                this.streetView.setVisibility(streetViewVisibility)
        }
        // Runs the included binding's pending bindings on every pass, whichever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(innerBinding)
}
companion object
{
// Sized for the 6 scanned views; the include entry below ties the layout_heatmaps include in slot
// 3 to slot 4.
private val sViewsWithIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6)
val sViewsWithIds: SparseIntArray = SparseIntArray()
init{
    sViewsWithIncludes.setIncludes(3, arrayOf("layout_heatmaps"), intArrayOf(4), intArrayOf(R.layout.layout_heatmaps))
    sViewsWithIds.put(R.id.mapToggle, 5)
}
}
}
