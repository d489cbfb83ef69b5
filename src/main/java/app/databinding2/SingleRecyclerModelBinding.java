/*
 * Concrete binding over a single RecyclerView that tracks a DigitItem slot with dirty flags.
 * Change callbacks set 0x1, invalidateAll sets 0x2, and executeBindings clears the flags. No view
 * is written during a pass, so executeBindings never touches numberList.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.number.DigitItem;

@SuppressLint("RestrictedApi")
public class SingleRecyclerModelBinding extends VerticalNumberScrollerBinding  {

    public SingleRecyclerModelBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the one tagged view and passes it to the parent constructor as the list, reserving
        // one observable slot.
        super(bindingComponent, view, 1, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.numberList.setTag(null);
        // Lets the library find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
                    // 0x2 is the invalidate-all bit. It replaces any earlier flags and makes
                    // hasPendingBindings report true until the next pass.
                    this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DigitItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 on the registered DigitItem counts: it sets 0x1 and returns true so a rebind is
     * scheduled. Every other field returns false.
     */
    private boolean onChangeViewModel(DigitItem digitItem, int fieldId)  {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for id 289 and false for any other id; a value that is not a DigitItem
        // throws ClassCastException.
        boolean variableSet = true;
            if (289 == variableId) {
                        DigitItem digitItem = (DigitItem) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void executeBindings()  {
        // Clearing the flags under the lock is the whole pass, and it ends the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
