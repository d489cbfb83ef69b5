/*
 * Connects the square-foot search bar layout to its binding state. It maps the root and one
 * id-tagged edit text into an array and passes the edit text to the base class. A bit mask records
 * model changes and full-rebind requests. The constructor schedules a first rebind, and
 * executeBindings clears the mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.home.squarefoot.SquareFootInputModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

public class SearchBarBindingImpl extends SquareFootInputerBinding {

    /**
     * Maps the edit text's layout id to slot 1. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
    }

    public final LinearLayout root;

    // bit 0: bound model changed, bit 1: full rebind requested
    public long dirtyFlags = -1;

    public SearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout and the edit text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for the square-foot model.
        super(bindingComponent, root, 1,
                (BackPressAwareEditText) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        // Tags the root with this binding, so a lookup from that view returns this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops any pending model bit, so 0x1 becomes 0x2.
            dirtyFlags = 0x2L;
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, and it is routed to the square-foot model
                // handler.
                return onChangeSquareFootModel((SquareFootInputModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSquareFootModel(SquareFootInputModel squareFootModel, int fieldId) {
        // Property id 0 adds 0x1, so 0x2 becomes 0x3. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // It reports true only for id 289. A variable of the wrong type makes the cast throw.
        boolean variableSet = true;
        // 289 is the id of the bound model variable
        if (289 == variableId) {
            SquareFootInputModel squareFootModel = (SquareFootInputModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings see the reset mask.
            this.dirtyFlags = 0;
        }
    }
}
