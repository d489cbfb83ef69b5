/*
 * Binds a footer layout whose only view is its root LinearLayout. Variable 289 accepts a
 * FooterItem. A whole-object notification from local field 0 sets dirty bit 1, and invalidateAll
 * sets bit 2. executeBindings only resets the flags, because no view takes a value from the model.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.agent.footer.FooterItem;

public class ContainerBinding extends FindAgentFooterBinding {
    public long mDirtyFlags;
    public final LinearLayout container;

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the single slot holds just the tagged root container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // Setting -1 marks every bit dirty until invalidateAll replaces it with 2.
        this.mDirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        // Clears the tag that located the container, then attaches this binding to the root for
        // later lookup.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; assigning it discards any pending bit 1.
            this.mDirtyFlags = 2;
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
                return onChangeModel((FooterItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(FooterItem model, int fieldId) {
        // Only field 0, the whole object, counts as a change; returning true lets the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for id 289, which the caller reads as the layout declaring that
        // variable.
        if (289 == variableId) {
            FooterItem model = (FooterItem) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
