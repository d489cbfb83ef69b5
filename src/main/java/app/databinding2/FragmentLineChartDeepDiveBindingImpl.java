/*
 * Concrete binding for the line chart layout, where the chart is itself the root view. It has no
 * variables or observed fields, so its dirty flag only tracks whether the first binding pass has
 * run. executeBindings clears the flag and changes no view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.avmDeepDive.lineChartDeepDive.LineChartDeepDiveView;

public class FragmentLineChartDeepDiveBindingImpl extends FragmentLineChartDeepDiveBinding  {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLineChartDeepDiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot and no id table returns just the root at index 0. The chart
        // passed up is therefore the root view cast to LineChartDeepDiveView.
        super(bindingComponent, root, 0
            , (LineChartDeepDiveView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.chart.setTag(null);
        // Tags the root so the library can later find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
