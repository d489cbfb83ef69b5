/*
 * Concrete binding for the equity detail layout. mapBindings finds the coordinator root, app bar,
 * image, card and list by the ids in the static table, and the constructor hands them to the
 * parent. One local field holding a HomeOwnerEquityViewModel is tracked with two dirty bits: bit 0
 * for a change on that model and bit 1 for invalidateAll. executeBindings only clears the bits,
 * because no view takes a value from the model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.homeowner.equity.HomeOwnerEquityViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.veldavan.veldavan.R;

public class EquityDetailBindingImpl extends EquityDetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Bit 0 means the observed model changed and bit 1 means a full invalidation; starts with all
     * bits set until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        // This slot is keyed by the image id taken from the Stetho library's R class, so the
        // layout's image view must carry that same id value.
        sViewsWithIds.put(com.facebook.stetho.R.id.image, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public EquityDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private EquityDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 tells the library that this binding tracks one local observable field, index 0,
        // which onFieldChange below expects.
        super(bindingComponent, view, 1, (AppBarLayout) bindings[1], (CardView) bindings[3], (ImageView) bindings[2], (RecyclerView) bindings[4]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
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
        // Only local field 0 is tracked, and the cast assumes whatever was registered there is a
        // HomeOwnerEquityViewModel.
        return onFieldChange((HomeOwnerEquityViewModel) object, fieldId);
    }

    private boolean onFieldChange(HomeOwnerEquityViewModel object, int fieldId) {
        // Only fieldId 0 marks bit 0; returning true makes the library schedule a rebind, while
        // false for other ids leaves the binding untouched.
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
        // Returns true only for variable id 289 and false for any other id; the cast throws
        // ClassCastException if the value is not a HomeOwnerEquityViewModel.
        if (289 != variableId) {
            return false;
        }
        HomeOwnerEquityViewModel presenter = (HomeOwnerEquityViewModel) variable;
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing every bit makes hasPendingBindings report false until the next field change
            // or invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
