/*
 * Binds a MarketSnapshotErrorViewModel to a layout whose only mapped view is a LinearLayout, with
 * no view property driven by the model. The binding keeps a dirtyFlags word like its siblings,
 * where bit 1 records a change on field id 0 and bit 2 a full invalidation, but executeBindings
 * only clears it, so hasPendingBindings turns false after each bind pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.market.snapshot.error.MarketSnapshotErrorViewModel;

public class ContainerBinding4 extends MarketSnapshotErrorBinding {
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ContainerBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped once, before the superclass is built from them.
    private ContainerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidation bit; any nonzero value is enough for hasPendingBindings to
            // report work.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object objectRefObject, int fieldId) {
        // Only local field id 0 maps to the view model; other ids are ignored and report no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((MarketSnapshotErrorViewModel) objectRefObject, fieldId);
    }

    private boolean onChangeViewModel(MarketSnapshotErrorViewModel MarketSnapshotErrorViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            // Nothing in this layout is bound to the view model; only its type is checked.
            MarketSnapshotErrorViewModel viewModel = (MarketSnapshotErrorViewModel) variable;
        } else {
            // Any other variable id is refused by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clears every bit at once, since no view reads the model.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
