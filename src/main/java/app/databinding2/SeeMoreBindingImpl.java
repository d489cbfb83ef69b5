/*
 * Concrete binding for the see more footer. mapBindings finds the FrameLayout root in slot 0 and
 * the see more button in slot 1, and the button goes to the parent constructor. One local field
 * holding an AvmDeepDiveViewModel is tracked with two dirty bits: bit 0 for a change on that model
 * and bit 1 for invalidateAll. executeBindings clears them without updating a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.avm.deepdive.AvmDeepDiveViewModel;

import com.veldavan.veldavan.R;

public class SeeMoreBindingImpl extends ViewValueFooterBinding {

    /**
     * Maps the button's id to slot 1; slot 0 is the root, which is why mapBindings is asked for 2
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout seeMoreContainer;

    static {
        sViewsWithIds.put(R.id.seeMore, 1);
    }

    public SeeMoreBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private SeeMoreBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of tracked local fields; index 0 is the only one onFieldChange
        // accepts.
        super(bindingComponent, view, 1, (Button) bindings[1]);
        this.seeMoreContainer = (FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it, and registers this binding on the
        // root so DataBindingUtil.getBinding can find it.
        this.seeMoreContainer.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // The cast assumes local field 0 holds an AvmDeepDiveViewModel.
        return onFieldChange((AvmDeepDiveViewModel) object, fieldId);
    }

    private boolean onFieldChange(AvmDeepDiveViewModel object, int fieldId) {
        // Only fieldId 0 sets bit 0; returning true makes the library schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 289; the cast throws ClassCastException for a value
        // that is not an AvmDeepDiveViewModel.
        if (289 != variableId) {
            return false;
        }
        AvmDeepDiveViewModel viewModel = (AvmDeepDiveViewModel) variable;
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
