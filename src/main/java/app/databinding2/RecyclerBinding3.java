/*
 * Binds a frame that hosts a list view and has no bound expressions: the item under variable id
 * 289 is accepted but not stored, and executeBindings only clears the dirty flags. The list view
 * is found by its layout id through sViewsWithIds and handed to the parent, while the root frame
 * is kept in container.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.marketsnapshot.HomeOwnerPropertyItem;
import com.veldavan.veldavan.R;

public class RecyclerBinding3 extends MarketSnapshotBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list view has no expressions, so it is located by id into slot 1 of the two-slot
        // array rather than by a tag.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    public final FrameLayout container;

    public RecyclerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones starting flags with the invalidate-all bit 0x2 and queues the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((HomeOwnerPropertyItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1; any other id returns false and queues nothing.
     */
    private boolean onChangeData(HomeOwnerPropertyItem Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            // the item is only type-checked, it is not kept
            HomeOwnerPropertyItem Data = (HomeOwnerPropertyItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // No view depends on the item, so each pass just resets the flags and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
