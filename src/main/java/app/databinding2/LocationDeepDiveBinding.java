/*
 * Hosts a LineChartDeepDiveView inside a ConstraintLayout root and keeps the usual dirty-flag
 * cycle. executeBindings only clears the flags and pushes no data into the chart view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dashboard.linechart.LineChartDeepDiveItem;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.avmDeepDive.lineChartDeepDive.LineChartDeepDiveView;

public class LocationDeepDiveBinding extends HomeValueLineChartBinding {

    /**
     * The chart view has no binding tag, so it is found by its layout id and placed in slot 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.locationDeepDiveView, 1);
    }

    public final ConstraintLayout root;
    public long dirtyFlags = -1;

    public LocationDeepDiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Two slots: slot 0 comes from the root's tag and slot 1 from VIEW_IDS.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, VIEW_IDS));
    }

    private LocationDeepDiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Only the root's tag is cleared, because the chart view was found by id and carries no
        // binding tag.
        super(bindingComponent, rootView, 1, (LineChartDeepDiveView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; it replaces the initial -1.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLineChartDeepDiveItem((LineChartDeepDiveItem) object, fieldId);
        }
        return false;
    }

    /**
     * Only id 0, meaning the whole item changed, is tracked and sets 0x1; other ids return false.
     */
    private boolean onChangeLineChartDeepDiveItem(LineChartDeepDiveItem LineChartDeepDiveItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        LineChartDeepDiveItem lineChartDeepDiveItem = null;
        boolean set = false;

        if (289 == variableId) {
            set = true;
            lineChartDeepDiveItem = (LineChartDeepDiveItem) variable;
        }

        return set;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Clearing the flags here lets hasPendingBindings return false after the pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
