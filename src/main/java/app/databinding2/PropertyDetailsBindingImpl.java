/*
 * Connects the property details layout to binding state without any observed objects or variables.
 * The single frame view is both the mapped root and the container. The only tracked state is a
 * one-bit full-rebind flag. The constructor sets it, and executeBindings clears it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class PropertyDetailsBindingImpl extends PropertyDetailsBinding2 {

    // bit 0: full rebind requested
    public long dirtyFlags = -1;

    public PropertyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single slot holds the root frame. No id map is passed because no other view needs a
        // field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PropertyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means no object is ever registered, so onFieldChange is never
        // routed a field.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0]);
        // Clears the layout tag on the container, which is the same view as slot 0.
        this.container.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one bit exists, so invalidation and pending work are the same thing here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // It always returns false because the binding observes nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
