/*
 * Shows a model's label in a text view and a date in an edit text. The date is formatted as
 * zero-padded month, day and two-digit year. setVariable puts the model at observer slot 0; a
 * whole-model change marks both views, while field 281 marks only the date. executeBindings clears
 * the bits under the lock, then rebuilds the date text on any pending bit and the label only when
 * the model was replaced or everything was invalidated.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.veldavan.common.views.BackPressAwareEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.homeowner.edit.date.DateDetailViewModel;

public class DateEditBinding extends HomeOwnerDateDetailBinding {

    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView1;

    public DateEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DateEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the edit text handed to the base class; 1 is the number of observer slots.
        super(bindingComponent, root, 1
            , (BackPressAwareEditText) bindings[2]
            );
        this.editText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With three flags the invalidate-all bit is 0x4 here, not 0x8 as in the four-flag
                // bindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (289 == variableId) {
            DateDetailViewModel Model = (DateDetailViewModel) variable;
            // Moves observer slot 0 to the new model, dropping the observer on the previous one.
            updateRegistration(0, Model);
            this.mModel = Model;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DateDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DateDetailViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 281) {
            // 0x2 lies in 0x7 but not 0x5, so a field 281 change rewrites the edit text and leaves
            // the label as it was.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        java.lang.String modelLabel = null;
        java.lang.String modelText = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateDetailViewModel model = mModel;

        // 0x7 is every flag, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 is the model and invalidate all; field 281 alone does not reach here.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (model != null) {
                        // read model.label
                        modelLabel = model.getLabel();
                    }
            }
                // Unlike the label, the date text has no inner mask and is recomputed for any
                // dirty bit.
                if (model != null) {
                    // falls back to the second date when the first one is not set
                    Date date = model.getDate();
                    if (date == null) {
                        date = model.getSelectedDate();
                    }
                    // The US locale fixes the pattern's output whatever the device locale. With
                    // both dates null the text is an empty string rather than null. A new
                    // formatter is built on each pass.
                    modelText = date != null ? new SimpleDateFormat("MM/dd/yy", Locale.US).format(date).toString() : "";
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The label view is written only when it was recomputed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model date
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
