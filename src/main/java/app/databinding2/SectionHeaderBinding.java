/*
 * Binds a header layout, made of a RecyclerView and a header TextView, to a RecentSearchItem.
 * setVariable(289) sets up the model inline: it registers the item in observable slot 0, stores it
 * and sets bit 0x1. A change to field 1 sets 0x2 and invalidateAll sets 0x4. executeBindings reads
 * the model into a local, and on any pending bit calls RxUtils.setListData on the list with null
 * as the data.
 */
package app.databinding2;

import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.search.recent.RecentSearchItem;
import com.veldavan.veldavan.R;
import common.util.RxUtils;

public class SectionHeaderBinding extends RecyclerListBinding {

    // Maps view ids to their index in the bindings array.
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 comes from this id; the constructor reads slot 0 as the root and slot 1 as the
        // list.
        sViewsWithIds.put(R.id.txtHeader, 2);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public SectionHeaderBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the list's tag follows the root; both were found by slot index rather than by
        // this id map.
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            RecentSearchItem ViewModel = (RecentSearchItem) variable;
            // Registration comes before storing the item, so slot 0 follows the new item from this
            // point on.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // requestRebind schedules executeBindings, which acts on the 0x1 just set.
            notifyPropertyChanged(289);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RecentSearchItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RecentSearchItem ViewModel, int fieldId) {
        // 0 stands for a change of all properties.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed together so a bit set during binding is handled by the
            // next pass.
            mDirtyFlags = 0;
        }
        RecentSearchItem ViewModel = this.mViewModel;

        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x7 covers the model, field-1 and invalidation bits, so any of them repeats
            // this call with null data.
            RxUtils.setListData(this.recyclerView, null);
        }
    }
}
