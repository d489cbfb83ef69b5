/*
 * Concrete binding that copies a TextItem's text into the single TextView of its layout.
 * setVariable with id 289 stores the item, registers it for change callbacks and marks it dirty,
 * and onFieldChange turns a reported change into a dirty bit. executeBindings reads and clears the
 * bits under the lock and rewrites the text whenever any bit is set. The constructor's
 * invalidateAll forces the first pass.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.number.TextItem;

@SuppressLint("RestrictedApi")
public class SingleTextModelBinding extends TextDisplayViewBinding  {

    public SingleTextModelBinding(DataBindingComponent bindingComponent, View view) {
        // Reserves one observable slot, and the single tagged view becomes textView in the parent.
        super(bindingComponent, view, 1, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.textView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
                    // 0x4 is the invalidate-all bit. It lies inside the 0x7 mask, so the next pass
                    // writes the text.
                    this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TextItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1 and field 259 sets 0x2, and both return true so the base class schedules a
     * rebind. For example, a text change leaves flags at 0x2; since 0x2 & 0x7 = 0x2, the text is
     * read and written.
     */
    private boolean onChangeViewModel(TextItem textItem, int fieldId)  {
        // 0: all properties, 259: text
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (289 == variableId) {
                        // Registering slot 0 moves change callbacks to the new item before it is
                        // stored; a value that is not a TextItem throws ClassCastException here.
                        updateRegistration(0, (TextItem) variable);
                        this.viewModel = (TextItem) variable;
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                // Observers of this binding's property 289 hear about the new item first, and then
                // the rebind is scheduled.
                notifyPropertyChanged(289);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change that arrives during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelText = null;
        TextItem viewModel = this.viewModel;


        // All three flags share the 0x7 mask, so any change re-reads the text. A null item yields
        // null text, which leaves the TextView empty.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.text
                    viewModelText = ((viewModel != null) ? viewModel.getText() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelText);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getText()
        flag 2 (0x4L): invalidate all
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
