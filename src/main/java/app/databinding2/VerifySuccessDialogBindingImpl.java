package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

public class VerifySuccessDialogBindingImpl extends VerifySuccessDialogBinding {
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    public VerifySuccessDialogBindingImpl(r0.k.e bindingComponent, View root) {
        this(bindingComponent, root, D(bindingComponent, root, 1, null, null));
    }

    private VerifySuccessDialogBindingImpl(r0.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(r0.k.l.a.dataBinding, this);
        A();
    }

    @Override
    public void A() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        H();
    }

    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean J(int variableId, Object variable) {
        return true;
    }

    @Override
    public void s() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
}
