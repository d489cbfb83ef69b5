/*
 * Binds an OtherHomesViewModel to the row by giving its recycler view the model's ItemAdapter.
 * setViewModel registers the model in observable slot 0, marks bit 0 dirty and requests a rebind.
 * Change notifications from the model arrive through onFieldChange and set bit 0 or bit 1, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock, then reads
 * the adapter and applies it when any of the three bits is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

import app.adapter.ItemAdapter;
import app.ui.otherhomes.OtherHomesViewModel;

public class OtherHomesForSaleRowBindingImpl extends OtherHomesForSaleRowBinding {
    /**
     * The recycler is not listed here; the constructor reads it from slot 1 and clears its tag, as
     * it does for the root at slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtHeader, 2);
    }

    /**
     * Root layout taken from slot 0 of the bindings array.
     */
    public final LinearLayout headerView;
    /**
     * Bit 0 marks a new or wholly changed view model, bit 1 a change reported with field id 1, and
     * bit 2 an invalidateAll. It starts at -1 so hasPendingBindings is true before the constructor
     * runs invalidateAll.
     */
    public long dirtyFlags = -1L;

    public OtherHomesForSaleRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OtherHomesForSaleRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1, which gives the single registration slot that
        // setViewModel uses.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1],
                (TextView) bindings[2]);
        this.headerView = (LinearLayout) bindings[0];
        this.headerView.setTag(null);
        this.homesRecyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. The result is 4, which still
            // passes the mask of 7 in executeBindings and rebinds everything.
            dirtyFlags = 1L << 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 289 is accepted and any other id returns false; a value of the wrong type for
        // 289 throws ClassCastException.
        if (289 == variableId) {
            setViewModel((OtherHomesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OtherHomesViewModel viewModel) {
        // Registers the model in slot 0 before storing it, so later change notifications from it
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L << 0;
        }
        // Tells listeners on this binding that variable 289 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ItemAdapter viewModelAdapter = null;

        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives while
            // bindings run sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OtherHomesViewModel viewModel = this.viewModel;

        // Keeps only the three known bits. For example, the initial -1 masks to 7, and a
        // field-id-1 change alone masks to 2.
        dirtyFlags = dirtyFlags & ((1L << 0)
                | (1L << 1) | (1L << 2));
        if (dirtyFlags != 0L) {
            // With a null model the adapter stays null, so the recycler is given no adapter.
            if (viewModel != null) {
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        // Example: after setViewModel the flags are 1, and 7 & 1 is nonzero, so the new model's
        // adapter is set.
        if ((7L & dirtyFlags) != 0L) {
            this.homesRecyclerView.setAdapter(viewModelAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((OtherHomesViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(OtherHomesViewModel object, int fieldId) {
        // Field id 1 gets its own bit but leads to the same adapter refresh. Other field ids
        // return false, which requests no rebind.
        switch (fieldId) {
            // 0 means every property of the view model changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L << 0;
                }
                return true;
            }
            case 1: {
                synchronized (this) {
                    dirtyFlags |= 1L << 1;
                }
                return true;
            }
        }
        return false;
    }
}
