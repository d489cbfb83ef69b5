/*
 * Binds the verify-success dialog, whose layout exposes only its root FrameLayout and no bound
 * expressions. mapBindings fills a one-slot array with that root, and the constructor untags it,
 * registers this binding on it and marks the binding dirty. A rebind merely clears the flag, so
 * hasPendingBindings turns false after the first executeBindings and stays false until
 * invalidateAll runs again.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

public class VerifySuccessDialogBindingImpl extends VerifySuccessDialogBinding {
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    public VerifySuccessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A null id map is enough because no child view needs a slot. The single slot holds the
        // root, found by its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private VerifySuccessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding for the dialog's view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
}
