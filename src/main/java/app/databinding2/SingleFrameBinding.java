/*
 * Binds a map search prompt laid out as one FrameLayout with no data-driven views, so
 * executeBindings only clears the dirty flags. setVariable accepts variable id 289 and only checks
 * the value's type; it neither stores nor registers it. invalidateAll sets bit 0x2, and
 * onFieldChange marks bit 0x1 for field 0 of local slot 0. hasPendingBindings reports either bit
 * until the next executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.map.searchboundary.BoundarySelectViewModel;

public class SingleFrameBinding extends MapSearchPromptBinding  {

    public final FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SingleFrameBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: slot 0 holds the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SingleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flags a pending rebind; the rebind itself changes no view.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id; a value of the wrong type for id 289 throws
        // ClassCastException at the cast.
        if (289 != variableId) {
            variableSet = false;
        } else {
            // the layout reads nothing from the model; only its type is checked
            BoundarySelectViewModel model = (BoundarySelectViewModel) variable;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeModel((BoundarySelectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(BoundarySelectViewModel Model, int fieldId) {
        // Field 0 is the only event that marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
