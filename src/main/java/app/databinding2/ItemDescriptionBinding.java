/*
 * Binds a ZoomMessageViewModel's text into a single TextView inside a RelativeLayout. The model is
 * registered as observable local field 0. Its property changes, and an explicit model replacement,
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * and copies getText into descriptionText.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.map.zoom.ZoomMessageViewModel;

public class ItemDescriptionBinding extends MapAlertViewBinding  {

    public final RelativeLayout root;
    public final TextView descriptionText;

    // 使用-1 作为默认值
    public long mDirtyFlags = -1L;

    public ItemDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is given, so both slots (root in 0, text in 1) come from the layout's binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 marks a full invalidation; together with bits 1 and 2 it makes up the mask 7
            // checked in executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModel((ZoomMessageViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ZoomMessageViewModel ViewModel, int fieldId) {
        // Field 0 (all properties) and field 13 both return true so the library schedules a
        // rebind. Any other field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (289 == variableId) {
            this.setViewModel((ZoomMessageViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ZoomMessageViewModel viewModel) {
        // Re-points the change listener at the new model first, so callbacks from the previous
        // model stop driving this binding.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long
                class_definition_flags;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives during the
            // bind therefore sets fresh bits and triggers another pass instead of being lost.
            class_definition_flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ZoomMessageViewModel viewModel = this.viewModel;
        String text = null;
        if ((class_definition_flags & 7L) != 0L) {
            if (viewModel != null) {
                // A null model leaves text null, and that null is passed on to setText.
                text = viewModel.getText();
            }
        }
        if ((class_definition_flags & 7L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
