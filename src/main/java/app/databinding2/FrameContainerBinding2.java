/*
 * Binds a layout made of a single root frame with no expressions. executeBindings only clears the
 * dirty bits, so no view changes on a rebind. setVariable checks the type of the footer model for
 * id 289 and rejects every other id.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import app.market.snapshot.footer.MarketSnapshotFooterViewModel;

public class FrameContainerBinding2 extends MarketSnapshotFooterBinding {

    // views
    public final FrameLayout mboundView0;

    public FrameContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One view slot, the root frame; no included layouts and no views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FrameContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views, only the count of 1 observer slot.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root frame's locating tag is cleared once the field holds it.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit for this two-flag binding.
                mDirtyFlags = 0x2L;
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
        // Returns true for id 289; a value that is not the footer model throws ClassCastException.
        if (289 == variableId) {
            // the variable is only type-checked, it is not bound to any view
            MarketSnapshotFooterViewModel viewModel = (MarketSnapshotFooterViewModel) variable;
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
                return onChangeViewModel((MarketSnapshotFooterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MarketSnapshotFooterViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x1, which only affects hasPendingBindings until the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, the pass only clears pending bits, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
