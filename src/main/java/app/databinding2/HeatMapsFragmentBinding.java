/*
 * Binds the map search screen, which embeds a layout_heatmaps include as a child binding. The
 * constructors map 19 slots, with the include's binding in slot 2, and pass them to the
 * superclass. onFieldChange treats local field 0 as that child binding. invalidateAll,
 * executeBindings and hasPendingBindings each act on this binding's own bits and then pass on to
 * the child, so refreshing the parent also refreshes the include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.TabFloatingActionButton;
import com.veldavan.veldavan.search.heatmaps.showPropertiesView.ShowPropertiesView;

public class HeatMapsFragmentBinding extends MapSearchBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;
    static {
        // Nineteen slots are mapped: slot 0 is the root, slot 1 a coordinator layout, slot 2 the
        // included binding, and slots 3 to 18 are views found by their ids.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mapView, 3);
        viewsWithIds.put(R.id.searchBarContainer, 4);
        viewsWithIds.put(R.id.currentlocationContainer, 5);
        viewsWithIds.put(R.id.currentLocationImageView, 6);
        viewsWithIds.put(R.id.alertContainer, 7);
        viewsWithIds.put(R.id.tabFilters, 8);
        viewsWithIds.put(R.id.tabHeatMaps, 9);
        viewsWithIds.put(R.id.tabListView, 10);
        viewsWithIds.put(R.id.topRightControlsContainer, 11);
        viewsWithIds.put(R.id.currentlocationHeatmapsContainer, 12);
        viewsWithIds.put(R.id.currentLocationHeatmapsImageView, 13);
        viewsWithIds.put(R.id.savedSearchButtonContainer, 14);
        viewsWithIds.put(R.id.tabSavedSearchSpinner, 15);
        viewsWithIds.put(R.id.saveSearchHeartImage, 16);
        viewsWithIds.put(R.id.savedSearchButtonLabel, 17);
        viewsWithIds.put(R.id.showPropertiesView, 18);
        // The include lives inside the view in slot 1, is named layout_heatmaps, and its binding
        // is stored in slot 2.
        includedLayouts.setIncludes(1, new String[]{"layout_heatmaps"}, new int[]{2}, new int[]{R.layout.layout_heatmaps});
    }

    /**
     * Bit 1 marks a change reported by the child binding and bit 2 a full refresh.
     */
    public long dirtyFlags = -1;

    public HeatMapsFragmentBinding(androidx.databinding.DataBindingComponent equal, View root) {
        this(equal, root, ViewDataBinding.mapBindings(equal, root, 19, includedLayouts, viewsWithIds));
    }

    // Views and the included layout are mapped once, before the superclass constructor runs
    private HeatMapsFragmentBinding(androidx.databinding.DataBindingComponent equal, View root, Object[] bindings) {
        // Slot 2 holds a binding object, not a view, and becomes the bottomBinding that the
        // methods below pass work on to.
        super(equal, root, 1, (FrameLayout) bindings[7], (FrameLayout) bindings[0], (ImageView) bindings[13], (ImageView) bindings[6], (FrameLayout) bindings[5], (CardView) bindings[12], (CoordinatorLayout) bindings[1], (PropertyDetailsContentBinding) bindings[2], (MapView) bindings[3], (ImageView) bindings[16], (CardView) bindings[14], (TextView) bindings[17], (FrameLayout) bindings[4], (ShowPropertiesView) bindings[18], (TabFloatingActionButton) bindings[8], (TabFloatingActionButton) bindings[9], (TabFloatingActionButton) bindings[10], (ProgressBar) bindings[15], (FrameLayout) bindings[11]);
        this.mapContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The child binding is invalidated too, so a full refresh also rebinds the included
        // layout.
        this.bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object localFieldId, int fieldId) {
        // Here i is the local field id; only field 0, the included binding, is handled, and any
        // other id reports no change.
        return i != 0 ? false : onChangeBottomBinding((PropertyDetailsContentBinding) localFieldId, fieldId);
    }

    private boolean onChangeBottomBinding(PropertyDetailsContentBinding propertyDetailsContentBinding, int fieldId) {
        boolean handled = false;
        // Field id 0 is a general change reported by the child. Setting bit 1 and returning true
        // makes the library schedule a rebind of this binding.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own, so after clearing its bits it only runs any
        // pending bindings of the include.
        executeBindingsOn(this.bottomBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding as well.
        if (this.bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
