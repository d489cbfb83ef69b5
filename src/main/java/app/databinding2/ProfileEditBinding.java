/*
 * Keeps a layout in step with a HomeOwnerStringViewModel: a root LinearLayout, a TextView that
 * shows the model's label, and a BackPressAwareEditText that shows its text. Setting the model, or
 * a change reported by the model, sets bits in a dirty mask under the object's lock and requests a
 * rebind. executeBindings then takes and clears that mask and updates only the views whose bits
 * are set. Bit 1 means the model was replaced or all of its fields changed, bit 2 means field 281
 * changed, and bit 4 means a full invalidation.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.common.views.BackPressAwareEditText;
import app.homeowner.edit.SelectableItem;
import c.a.a.d.b.homeownerstring.HomeOwnerStringViewModel;

public class ProfileEditBinding extends HomeOwnerStringDetailItemBinding {

    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll overwrites it with 4.
     */
    public long mDirtyFlags = -1L;

    public ProfileEditBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Collects three views from the root: index 0 is the root layout, 1 is the label TextView
        // and 2 is the edit text.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ProfileEditBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        // The count of 1 matches the single observed slot, 0, which setVariable registers the
        // model under.
        super(component, root, 1, (BackPressAwareEditText) views[2]);
        this.editText.setTag(null);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        // Tagging the root with this binding lets later lookups on the root view find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both masks in executeBindings include bit 4, so the next pass refreshes both views.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            HomeOwnerStringViewModel model = (HomeOwnerStringViewModel) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            // Other field ids of the model leave the views alone and report no change.
            if (fieldId != 281) {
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
        if (289 != variableId) {
            return false;
        }
        HomeOwnerStringViewModel model = (HomeOwnerStringViewModel) variable;
        // With slot 0 registered, the model's property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, model);
        viewModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(289);
        super.requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        String label = null;
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set during this pass request
            // another pass and are not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SelectableItem item = this.viewModel;
        boolean labelChanged;
        if ((7L & dirtyFlags) != 0L) {
            labelChanged = (dirtyFlags & 5L) != 0L;
            if (labelChanged && item != null) {
                label = item.getLabel();
            }
        }

        // The edit text shows the model's text whenever the model or its text changes
        if ((7L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, this.viewModel != null ? this.viewModel.getText() : null);
        }

        // For example, with flags 2 (only field 281 changed) the check against 7 passes but the
        // check against 5 fails, so the edit text is refreshed and the label is left untouched.
        if ((5L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, label);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
