/*
 * Binds a plain LinearLayout container that has no data-driven views. The dirty-flag cycle is
 * kept, but executeBindings only clears the flags and writes nothing to the view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.item.types.SameTypeItem;

public class LinearContainerBinding extends HomeOwnerDetailsHeaderBinding {

    public final LinearLayout container;
    public long dirtyFlags = -1;

    public LinearContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // One tagged slot, index 0, which is the root container.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null));
    }

    private LinearContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single full-refresh bit 0x2, replacing the initial -1 that marks a new
            // binding as pending.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((SameTypeItem) object, fieldId);
        }
        return false;
    }

    /**
     * Only id 0, meaning the whole item changed, is tracked and sets 0x1; any other id returns
     * false.
     */
    private boolean onChangeItem(SameTypeItem SameTypeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        SameTypeItem sameTypeItem = null;
        boolean set = false;

        if (289 == variableId) {
            set = true;
            sameTypeItem = (SameTypeItem) variable;
        }

        return set;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Clearing the flags under the lock makes hasPendingBindings return false after this pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
