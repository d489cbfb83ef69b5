/*
 * Binds a NumberTextItem to a single text view that shows String.valueOf of the model's value. The
 * view refreshes when the model is replaced or reports a change to its one watched property.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.number.NumberTextItem;

public class ScoreTextBinding extends NumberBinding {

    /**
     * Bits: 0x1 means the model was set or changed as a whole, 0x2 is field 180, and 0x4 is a full
     * refresh. The value stays -1 until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public ScoreTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout maps to one slot, and index 0 is the text view handed to the superclass.
        super(bindingComponent, root, 1,
                (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.text.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (289 == variableId) {
            NumberTextItem modelValue = (NumberTextItem) variable;
            // Registering the model in slot 0 routes its property changes to onFieldChange.
            updateRegistration(0, modelValue);
            this.model = modelValue;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        NumberTextItem modelVar = (NumberTextItem) object;
        // Field id 0 means the whole model changed, and 180 is the only individual property
        // watched. Either one returns true and schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NumberTextItem modelVar = model;
        String stringValueOfModelValue = null;
        // 0x7 covers all three bits, so any pending change re-reads the value. With a null model
        // the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {


                if(modelVar != null) {
                    stringValueOfModelValue = String.valueOf(modelVar.getValue());
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, stringValueOfModelValue);
        }
    }
}
