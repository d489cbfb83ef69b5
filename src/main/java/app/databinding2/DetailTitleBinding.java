/*
 * Shows a DialogContentModel's text in the message TextView. setContent, also reached through
 * variable 289, registers the model as an observable at local field 0, stores it and sets dirty
 * bit 1. Notifications for the whole object (field 0) or for field 48 set bits 1 and 2, and
 * invalidateAll sets bit 4. executeBindings takes a snapshot of the flags under the lock and
 * clears them, then writes getContent to the text view, or null when no model is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.DialogContentModel;

public class DetailTitleBinding extends DialogContentBinding {
    public long mDirtyFlags;

    public DetailTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has one slot, the root, which is itself the message TextView handed to the
        // base class.
        super(bindingComponent, root, 1, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        this.messageText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; every test in executeBindings includes it.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((DialogContentModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContent(DialogContentModel content, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setContent((DialogContentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(DialogContentModel content) {
        // Registering at slot 0 routes this model's change events to onFieldChange with local id
        // 0, which onChangeContent handles.
        this.updateRegistration(0, content);
        this.mContent = content;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a change that arrives while the views are being
            // written sets fresh bits and causes another pass.
            this.mDirtyFlags = 0;
        }
        String contentMessage = null;
        DialogContentModel content = this.mContent;
        // 7 = 1|2|4, so a new model, a change on field 48 or a full invalidation all refresh the
        // text. For example, flags of 2 alone still pass this test.
        if ((dirtyFlags & 7) != 0) {
            if (content != null) {
                contentMessage = content.getContent();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, contentMessage);
        }
    }
}
