/*
 * Binds the location deep-dive layout, made of a root ConstraintLayout and a LocationDeepDiveView
 * located by id and passed to the base binding. Variable 289 accepts a LocationAvmItem. A
 * whole-object notification from local field 0 sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings only resets the flags, because no view takes a value from the item.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.avmDeepDive.locationDeepDive.LocationDeepDiveView;

import c.a.a.d.a.s.e.locationavm.LocationAvmItem;

public class LocationDeepDiveBinding2 extends LocationAvmBinding {
    /**
     * Gives the deep-dive view, which has no binding expression, slot 1 in the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout root;

    static {
        sViewsWithIds.put(R.id.locationDeepDiveView, 1);
    }

    public LocationDeepDiveBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the tagged root at 0 and the deep-dive view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LocationDeepDiveBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LocationDeepDiveView) bindings[1]);
        // Setting -1 marks every bit dirty until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then registers this binding on the root so it can be
        // looked up from the view.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; assigning it replaces any pending item bit.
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
                return onChangeItem((LocationAvmItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(LocationAvmItem item, int fieldId) {
        // Only field 0, the whole item, is treated as a change. True tells the base class to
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
        // Returns true only for id 289, marking it as a variable this layout declares.
        if (289 == variableId) {
            LocationAvmItem item = (LocationAvmItem) variable;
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
