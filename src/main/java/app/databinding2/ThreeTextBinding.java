/*
 * Fills three TextViews in a home dialog from its view model: the first address line, the second
 * address line and a SpannableString of details. setModel stores and registers the model under
 * local field 0 and flags bit 0x1. Field ids 6, 8 and 66 set bits 0x2, 0x4 and 0x8, and
 * invalidateAll sets 0x10. executeBindings snapshots and clears the flags, then reads and writes
 * each text only when its own mask is hit, so one field change touches only one view.
 */
package app.databinding2;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.homedialog.HomeDialogViewModel;

public class ThreeTextBinding extends ThisHomeDialogBinding  {

    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public long mDirtyFlags = -1L;

    public ThreeTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id map: the root ConstraintLayout and the three TextViews sit at slots
        // 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ThreeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in all three masks, 0x13, 0x15 and 0x19, so a full invalidation rewrites
            // every text.
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 != variableId) {
            variableSet = false;
        } else {
            this.setModel((HomeDialogViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setModel(HomeDialogViewModel Model) {
        // Moves observation to the new model, so the old model's field events no longer mark this
        // binding dirty.
        this.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeModel((HomeDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(HomeDialogViewModel Model, int fieldId) {
        // Field 0 marks the whole model as changed, and bit 0x1 is in every text mask.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        SpannableString modelDetails = null;
        java.lang.String modelSubtitle2 = null;
        java.lang.String modelSubtitle = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeDialogViewModel model = mModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x1, 0x8 and 0x10, so field 66 updates only the details. Example: field 66
            // sets dirty 0x8, only 0x19 matches, and only mboundView3 is rewritten.
            if ((dirtyFlags & 0x19L) != 0 && model != null) {
                modelDetails = model.getDetails();
            }
            // 0x13 ties field 6 to address1 in mboundView1, and 0x15 ties field 8 to address2 in
            // mboundView2. A null model leaves all three values null, which clears the texts.
            if ((dirtyFlags & 0x13L) != 0 && model != null) {
                modelSubtitle2 = model.getAddress1();
            }
            if ((dirtyFlags & 0x15L) != 0 && model != null) {
                modelSubtitle = model.getAddress2();
            }
        }
        // The write masks match the read masks, so a view whose value was not recomputed is never
        // overwritten with null.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelSubtitle2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSubtitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDetails);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
