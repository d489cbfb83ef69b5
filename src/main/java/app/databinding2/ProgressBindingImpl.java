/*
 * Binding for a layout that is just a ProgressBar. It accepts an EmptyItem under variable id 289
 * but keeps no reference to it, so executeBindings has nothing to write and only clears the dirty
 * bits.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import c.a.a.e0.empty.EmptyItem;

public class ProgressBindingImpl extends LoaderBinding {

    public long mDirtyFlags = -1L;


    public ProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares 0 observable slots; the single mapped slot is the ProgressBar at the root.
        super(bindingComponent, root,
                0
                , (ProgressBar) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.progressBar.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding,this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set here, because onFieldChange always returns false
                // without marking anything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        switch(variableId) {
            case 289 :
                // The cast still throws ClassCastException for a value that is not an EmptyItem,
                // even though the value is then dropped.
                EmptyItem item = (EmptyItem) variable;
                return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
