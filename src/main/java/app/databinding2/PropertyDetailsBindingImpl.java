package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class PropertyDetailsBindingImpl extends PropertyDetailsBinding2 {

    // bit 0: full rebind requested
    public long dirtyFlags = -1;

    public PropertyDetailsBindingImpl(r0.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(bindingComponent, root, 1, null, null));
    }

    private PropertyDetailsBindingImpl(r0.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0]);
        this.container.setTag(null);

        root.setTag(r0.k.l.a.dataBinding, this);
        A();
    }

    @Override
    public void A() {
        synchronized(this) {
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

    @Override
    public boolean J(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void s() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
