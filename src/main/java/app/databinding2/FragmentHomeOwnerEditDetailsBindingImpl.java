/*
 * Concrete binding for the edit-details screen. The public constructor maps the inflated tree into
 * a four-slot array, and the private one casts the slots into the base-class fields. mDirtyFlags
 * records what needs rebinding: invalidateAll and onChangeViewModel set bits under the instance
 * lock, requestRebind schedules a pass, and executeBindings clears the bits without touching any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.homeowner.edit.HomeOwnerEditViewModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.homeOwner.editDetails.footer.HomeOwnerEditDetailsFooterView;
import com.veldavan.veldavan.homeOwner.editDetails.header.HomeOwnerEditDetailsHeaderView;

public class FragmentHomeOwnerEditDetailsBindingImpl extends FragmentHomeOwnerEditDetailsBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so these
     * ids start at 1.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.headerView, 1);
        viewIds.put(R.id.recycler_view, 2);
        viewIds.put(R.id.footerView, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentHomeOwnerEditDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array length 4 covers the root plus the three mapped ids, so it must grow if viewIds
        // gains an entry.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private FragmentHomeOwnerEditDetailsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that onFieldChange routes as
        // case 0. Slots 3, 1 and 2 are cast to footer, header and list, matching the indices in
        // viewIds.
        super(bindingComponent, view, 1
                , (HomeOwnerEditDetailsFooterView) bindings[3]
                , (HomeOwnerEditDetailsHeaderView) bindings[1]
                , (RecyclerView) bindings[2]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read to place the root layout in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(view);

        // Marks the binding dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any bits set earlier are replaced by the single 0x2 bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 bit the constructor leaves before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 289 is accepted, and the cast throws ClassCastException for a value of
        // another type. Every other id returns false.
        if (289 == variableId) {
            HomeOwnerEditViewModel viewModel = (HomeOwnerEditViewModel) variable;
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
            // Slot 0 is the only observed slot; any other slot reports no change.
            return onChangeViewModel((HomeOwnerEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomeOwnerEditViewModel viewModel, int fieldId) {
        // Only field id 0 sets bit 0x1. Other field ids return false, leaving the flags unchanged.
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
        synchronized(this) {
            // Clears the bits under the lock, so hasPendingBindings turns false; no view is
            // written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
