/*
 * A binding for a layout with one root view and no variables or observed fields. invalidateAll
 * sets a single dirty bit, which only makes hasPendingBindings report true until executeBindings
 * clears it. onFieldChange reports nothing changed, and setVariable accepts any variable id
 * without storing the value.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleViewBinding extends SearchSectionDividerBinding {

    public long mDirtyFlags = -1L;

    public final View root;

    public SingleViewBinding(DataBindingComponent DataBindingComponent, View view) {
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 1, null, null));
    }

    private SingleViewBinding(DataBindingComponent DataBindingComponent, View view, Object[] views) {
        // The 0 means no observable slots are reserved, which matches onFieldChange always
        // returning false.
        super(DataBindingComponent, view, 0);

        this.root = (View) views[0];
        this.root.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every id as handled, although nothing is bound, so a caller setting a variable
        // sees success.
        return true;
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
