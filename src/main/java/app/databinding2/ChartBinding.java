/*
 * Binds the home-value chart layout. The constructor finds the root LinearLayout, the selector bar
 * and the chart through mapBindings and passes the last two to the base binding. Variable 289
 * accepts a HomeValueChart. A change notification from local field 0 sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings writes nothing to any view; it only resets the flags,
 * so between rebinds only the dirty bookkeeping changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.veldavan.controls.compositeChart.CompositeChart;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.highlightedSelectorBar.HighlightedSelectorBarView;

import app.chart.trend.HomeValueChart;

public class ChartBinding extends HomeOwnerHistoryGraphBinding {
    /**
     * Maps the ids of views that have no binding expression to their slot in the array that
     * mapBindings fills. Slot 0 is always the tagged root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout root;

    static {
        sViewsWithIds.put(R.id.highlightedSelectorBar, 1);
        sViewsWithIds.put(R.id.chart, 2);
    }

    public ChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has three slots: the root at 0, the selector bar at 1 and the chart at 2,
        // matching sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CompositeChart) bindings[2], (HighlightedSelectorBarView) bindings[1]);
        // Setting -1 marks every bit dirty until invalidateAll below narrows the flags to bit 2.
        this.mDirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root. The next line then tags
        // the root with this binding so DataBindingUtil.getBinding can return it.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit. The value is assigned rather than OR-ed, so a pending
            // bit 1 is dropped here.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((HomeValueChart) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(HomeValueChart item, int fieldId) {
        // Field 0 means the whole object changed. Returning true makes the base class schedule a
        // rebind; any other field id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for id 289, which tells the caller the layout declares that variable;
        // any other id returns false.
        if (289 == variableId) {
            HomeValueChart item = (HomeValueChart) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
