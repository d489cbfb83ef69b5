/*
 * Wraps a single FrameLayout root for a divider item; the bound ColorfulDividerItem is accepted as
 * variable 289, but nothing is read from it. Field change callbacks and invalidation only set
 * dirty bits. executeBindings clears them without touching any view, so hasPendingBindings returns
 * false after each pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.divider.ColorfulDividerItem;

public class FrameContainerBinding extends ColorfulDividerBinding {

    public long dirtyFlags = -1;

    public final FrameLayout frameLayout;

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
        // One slot only: the FrameLayout root, found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Storing this binding on the root lets the library hand back this instance for the same
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; 0x1 is the field change bit set by onChangeModel.
            dirtyFlags = 0x2;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            // the model is only type-checked, nothing is bound from it
            ColorfulDividerItem model = (ColorfulDividerItem) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ColorfulDividerItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ColorfulDividerItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flags under the lock is the whole bind
        // pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
