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
        idToIndex.put(R.id.pieChart, 1);
    }

    public PieChartBindingImpl(r0.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(bindingComponent, root, 2, null, idToIndex));
    }

    private PieChartBindingImpl(r0.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PieChart) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        ((LinearLayout)this.rootLayout).setTag((Object)null);
        root.setTag(r0.k.l.a.dataBinding, this);
        A();
    }

    @Override
    public void s() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean J(int variableId, Object variable) {
        return true;
    }

    @Override
    public void A() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        H();
    }

    @Override
    public boolean y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
