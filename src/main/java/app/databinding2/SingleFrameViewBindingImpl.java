/*
 * Concrete binding for a layout whose only mapped view is its root FrameLayout, which is handed to
 * FrameBaseBinding. It has no variables, so invalidateAll marks it dirty and requests a rebind,
 * and executeBindings just clears the flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class SingleFrameViewBindingImpl extends FrameBaseBinding {

    public long dirtyFlags = -1L;

    public SingleFrameViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps a one-slot array with no id table, so slot 0 is the root FrameLayout.
        super(bindingComponent, root, 0, (FrameLayout) mapBindings(
                bindingComponent, root, 1, null, null)[0]);
        // Clears the frame's tag once it has been resolved, then stores this binding on the root
        // for DataBindingUtil.getBinding.
        this.frameLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
