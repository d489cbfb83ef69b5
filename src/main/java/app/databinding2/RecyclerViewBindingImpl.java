/*
 * Binding whose root view is itself the tab bar RecyclerView. A TabsViewModel can be passed under
 * id 289 but is not kept, onFieldChange sets bit 0x1 only for a whole-object change, and
 * executeBindings only clears the dirty bits.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.tabs2.TabsViewModel;

public class RecyclerViewBindingImpl extends CardTabBarBinding2 {

    public long mDirtyFlags = -1L;


    public RecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 is the count of observable slots; mapBindings returns one slot, the root RecyclerView.
        super(bindingComponent, root,
                1
                , (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.tabBarRecycler.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding,this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the rebind-all bit, so hasPendingBindings reports
                // true until the next pass.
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
                // A value of another type throws ClassCastException; other ids return false.
                TabsViewModel model = (TabsViewModel) variable;
                return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        TabsViewModel changedModel = (TabsViewModel) object;
        // A whole-object change in slot 0 sets 0x1 and returns true; any other field returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
