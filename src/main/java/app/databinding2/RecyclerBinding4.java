/*
 * Binds a layout whose root is a RecyclerView to a NumberListViewModel variable. The constructor
 * maps the single view, passes it to the superclass, registers this binding on it and marks it
 * fully dirty. executeBindings then only clears the flags. dirtyFlags is the shared state: bit 0x1
 * marks a variable or field change, bit 0x2 marks invalidateAll, and hasPendingBindings reports
 * whether any bit remains.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.number.NumberListViewModel;

public class RecyclerBinding4 extends AnimatedNumberBinding {
    public long dirtyFlags = -1;

    public RecyclerBinding4(DataBindingComponent dataBindingComponent, View view) {
        // With no index map, mapBindings fills a one-slot array, and slot 0, the root, is the
        // RecyclerView given to the superclass as recyclerView.
        super(dataBindingComponent, view, 1, (RecyclerView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        NumberListViewModel viewModel = (NumberListViewModel) object;
        // Field id 0 sets bit 0x1 and returns true. Any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 289 returns true. A non-null value that is not a NumberListViewModel throws
        // ClassCastException.
        if (289 != variableId) {
            variableSet = false;
        } else {
            NumberListViewModel viewModel = (NumberListViewModel) variable;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flags makes hasPendingBindings return false. The RecyclerView is not
            // touched.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
