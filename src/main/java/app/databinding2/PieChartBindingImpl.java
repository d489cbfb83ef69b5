/*
 * Concrete PieChartBinding for a layout with a LinearLayout root and one PieChart found by id. It
 * has no variables and no observed fields: localFieldCount is 0, setVariable accepts every id, and
 * onFieldChange never requests a rebind. Its executeBindings only clears the single invalidation
 * bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.veldavan.controls.views.PieChart;
import com.veldavan.veldavan.R;

public class PieChartBindingImpl extends PieChartBinding  {

    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The PieChart is found by its id at slot 1; slot 0 holds the root LinearLayout.
        idToIndex.put(R.id.pieChart, 1);
    }

    public PieChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idToIndex));
    }

    private PieChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares that there are no observable slots, so this binding registers no property
        // listeners.
        super(bindingComponent, root, 0
                , (PieChart) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        ((LinearLayout)this.rootLayout).setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and value without storing anything.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; executeBindings resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change ever schedules a rebind.
        return false;
    }

}
