/*
 * Binds a selectable list item to a layout with a header text and a RecyclerView. setVariable with
 * id 289 stores the item, observes it in slot 0, sets bit 0x1 and requests a rebind. onFieldChange
 * turns a whole-object change into 0x1 and field 1 into 0x2. executeBindings clears the bits under
 * the lock and, when any bit in 0x7 was set, passes null to the RecyclerView's setAdapter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import app.search.list.SelectableListItem;
import com.veldavan.veldavan.R;

public class HeaderRecyclerBindingImpl extends RecyclerTextBinding {

    /**
     * txtHeader is found by id into slot 2; the root at 0 and the RecyclerView at 1 are not listed
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtHeader, 2);
    }
    public long mDirtyFlags = -1L;


    public final LinearLayout rootLayout;

    public HeaderRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the RecyclerView and the header text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HeaderRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                1
                , (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding,this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        switch(variableId) {
            case 289 :
                // A value of another type throws ClassCastException here; ids other than 289
                // return false.
                SelectableListItem item = (SelectableListItem) variable;
                // Moves observation in slot 0 to the new item, so its change callbacks reach
                // onFieldChange.
                updateRegistration(0, item);
                this.viewModel = item;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(289);
                super.requestRebind();
                return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        SelectableListItem changedItem = (SelectableListItem) object;
        // A whole-object change sets 0x1, field 1 sets 0x2, and any other field returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else {
            if (fieldId != 1) {
                return false;
            }
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
        }
        return true;
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so none set meanwhile are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                    SelectableListItem viewmodel = this.viewModel;
        // Because any bit in 0x7 qualifies, including the 0x4 from invalidateAll, the first
        // binding pass also sets the adapter to null.
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setAdapter(
            (ItemAdapter) null);
        }
    }
}
