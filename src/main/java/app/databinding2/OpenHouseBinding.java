/*
 * Data-binding class for an open-houses layout that accepts an OpenHousesViewModel variable but
 * binds no values from it. It tracks two dirty bits: 1 from model-wide change notifications and 2
 * for full invalidation. These bits serve only so hasPendingBindings can report outstanding work;
 * executeBindings simply clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.openhouses.OpenHousesViewModel;

import com.veldavan.veldavan.R;

public class OpenHouseBinding extends PropertyOpenHousesViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the inner LinearLayout is looked up by id, into slot 1; slot 0 is the root, taken
        // from its binding tag.
        sViewsWithIds.put(R.id.openHousesLinearLayout, 1);
    }
    public final LinearLayout openHousesLayout;
    // 使用-1 作为默认值
    public long mDirtyFlags = -1L;

    public OpenHouseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private OpenHouseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The inner layout goes to the base class, while the root is kept here as
        // openHousesLayout.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1]);
        this.openHousesLayout = (LinearLayout) bindings[0];
        this.openHousesLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single stale bit is enough, since there are no per-property updates.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModel((OpenHousesViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(OpenHousesViewModel ViewModel, int fieldId) {
        // Only the all-properties id 0 is handled; it sets bit 1 and reports that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    // the layout binds nothing from the view model, so it is only type-checked here
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (289 == variableId) {
            // The cast still rejects an object of the wrong type with ClassCastException, and null
            // is accepted.
            OpenHousesViewModel viewModel = (OpenHousesViewModel) object;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to views, so clearing the flags is the whole bind.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
