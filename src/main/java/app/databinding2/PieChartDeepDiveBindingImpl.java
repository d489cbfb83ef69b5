package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PieChartDeepDiveBindingImpl extends PieChartDeepDiveBinding2 {

    public long mDirtyFlags = -1L;

    public PieChartDeepDiveBindingImpl(@Nullable r0.k.e bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PieChartDeepDiveBindingImpl(r0.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.veldavan.veldavan.avmDeepDive.pieChartDeepDive.PieChartDeepDiveView) bindings[0]
            );
        this.chartView.setTag(null);
        root.setTag(r0.k.l.a.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        H();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
