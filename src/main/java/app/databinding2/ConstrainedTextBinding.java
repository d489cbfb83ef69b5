/*
 * Binds a dialog's single text view to the text of a TypicalHomeDialogViewModel. setItem registers
 * the model as local field 0, and onFieldChange turns its notifications into dirty bits.
 * executeBindings clears those bits and rewrites the text whenever any of them is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.typicalhomedialog.TypicalHomeDialogViewModel;

public class ConstrainedTextBinding extends TypicalHomeDialogBinding {

    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    /**
     * Bit 1 is a model replacement or a field id 0 notification, bit 2 is field id 259, and bit 4
     * is set by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ConstrainedTextBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private ConstrainedTextBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1);
        this.mboundView0 = (ConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            TypicalHomeDialogViewModel model = (TypicalHomeDialogViewModel) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            // Any other field id on the model is ignored and does not trigger a rebind.
            if (fieldId != 259) {
                return false;
            }

            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 289 is the only one accepted. It is routed through setItem, so registration
        // and dirty marking happen in one place.
        if (289 == variableId) {
            TypicalHomeDialogViewModel model = (TypicalHomeDialogViewModel) variable;
            setItem(model);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(TypicalHomeDialogViewModel model) {
        // Moves the change listener from the previous model to this one before the field is
        // updated.
        updateRegistration(0, model);
        item = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = null;
        TypicalHomeDialogViewModel model = this.item;
        // Mask 7 covers all three bits, so a replacement, a field 259 change or a full
        // invalidation each reread the text. A null model leaves the text null, which clears the
        // view.
        if ((7L & dirtyFlags) != 0L && model != null) {
            text = model.getText();
        }

        if ((7L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including the 4 set during construction, means a bind is still
            // owed.
            return this.mDirtyFlags != 0L;
        }
    }
}
