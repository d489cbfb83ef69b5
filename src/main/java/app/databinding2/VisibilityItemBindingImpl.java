/*
 * Shows or hides one selector view according to an AnimationState model. setViewModel registers
 * the model as observed local field 0 and marks bit 0 dirty. A change of the whole model sets bit
 * 0, a change of property 290 sets bit 1, and invalidateAll sets bit 2. executeBindings takes the
 * bits and clears them under the lock, then makes the view invisible when the model is disabled or
 * on its first load, and visible otherwise.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tabs.selector.indicator.AnimationState;

public class VisibilityItemBindingImpl extends ViewSelectorBinding {

    /**
     * Bit 1 means the model was replaced or changed as a whole, bit 2 means property 290 changed,
     * and bit 4 means a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public VisibilityItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // With no id table and a single slot, slot 0 is the root view, so the whole inflated view
        // is the selectorView the parent keeps.
        super(bindingComponent, view, 1, (View) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.selectorView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChange((AnimationState) object, fieldId);
    }

    private boolean onFieldChange(AnimationState object, int fieldId) {
        // fieldId 0 reports that the whole model changed; the other accepted case is property 290.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else {
            // 290 is the generated id of the model's observed property
            if (fieldId != 290) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setViewModel((AnimationState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AnimationState viewModel) {
        // Moves observation to this model in local slot 0, so its later changes arrive through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners on this binding that variable 289 changed, then schedules the rebind
        // that ends in executeBindings.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives during the
            // view update sets fresh bits and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnimationState viewModel = this.mViewModel;
        // Masking with 7 keeps all three bits, so any pending reason triggers the visibility
        // update.
        long changed = dirtyFlags & 7L;
        int visibility = 0;
        // Example: enabled true and firstLoad false gives 0, which is visible. Either enabled
        // false or firstLoad true gives 4. A null model stays visible.
        if (changed != 0L && viewModel != null
                && (!viewModel.getEnabled() || viewModel.getFirstLoad())) {
            // 4 is View.INVISIBLE
            visibility = 4;
        }
        if (changed != 0L) {
            this.selectorView.setVisibility(visibility);
        }
    }
}
