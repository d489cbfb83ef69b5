/*
 * Binding for a layout whose root is a single LocationDeepDiveView and that has no data
 * expressions. It observes nothing, so the only pending work is the 0x1 bit from invalidateAll,
 * which executeBindings clears.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.avmDeepDive.locationDeepDive.LocationDeepDiveView;

public class LocationDeepDiveBindingImpl extends LocationDeepDiveBinding3 {

    public long mDirtyFlags = -1L;


    public LocationDeepDiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares 0 observable slots; mapBindings returns one slot, the root view itself.
        super(bindingComponent, root,
                0
                , (LocationDeepDiveView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.locationDeepDiveView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding,this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id and keeps no value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change callback ever marks this binding dirty.
        return false;
    }


    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
