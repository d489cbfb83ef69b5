/*
 * Binds a layout whose root is a single ImageView, as a subclass of ViewDividerBinding. The
 * constructor maps one slot, the image view, and tags the root with this binding. onFieldChange
 * sends changes of local field 0, an IdItem, to a handler that sets bit 1. invalidateAll sets bit
 * 2 and schedules a rebind, and executeBindings clears the bits without writing to the view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import c.a.a.e0.item.IdItem;

public class SingleImageBinding extends ViewDividerBinding {

    /**
     * Bit 1 marks a change in the IdItem and bit 2 a full refresh.
     */
    public long dirtyFlags = -1;
    public final ImageView imageView;

    public SingleImageBinding(androidx.databinding.DataBindingComponent equal, View root) {
        this(equal, root, ViewDataBinding.mapBindings(equal, root, 1, null, null));
    }

    // Views are mapped once, before the superclass constructor runs
    private SingleImageBinding(androidx.databinding.DataBindingComponent equal, View root, Object[] bindings) {
        // One local field slot is used for the observed IdItem.
        super(equal, root, 1);
        ImageView imageView = (ImageView) bindings[0];
        this.imageView = imageView;
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object idItem, int fieldId) {
        // Only local field 0 is handled; it is cast to IdItem before its field id is checked.
        return localFieldId != 0 ? false : onChangeIdItem((IdItem) idItem, fieldId);
    }

    private boolean onChangeIdItem(IdItem idItem, int fieldId) {
        boolean handled = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 289 is the only one accepted; any other id returns false.
        if (289 != variableId) {
            return false;
        }
        IdItem idItem = (IdItem) variable;
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
