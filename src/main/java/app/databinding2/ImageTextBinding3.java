/*
 * Binds a header whose title is the description of an item's model. setHomeImprovement registers
 * the item on listener slot 0 and flags bit 0x1, changes of field 104 flag 0x2, and invalidateAll
 * flags 0x4. executeBindings takes and clears the flags and, if any of the three is set, writes
 * the title text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.improvement.value.HomeValueItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.veldavan.veldavan.R;

public class ImageTextBinding3 extends HomeImprovementHeaderBinding {

    /**
     * Maps layout view ids to binding slots 2 and 3 for views that have no expressions, so
     * mapBindings can place them in the array by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageText, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    public final LinearLayout rootLayout;

    public ImageTextBinding3(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the title view, and 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((HomeValueItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 flags the whole item and field 104 its own bit; both fall under mask 0x7, so
     * either one rewrites the title.
     */
    private boolean onChangeItem(HomeValueItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 289 is forwarded to setHomeImprovement; any other id returns false so the caller
        // knows the variable is not used here.
        if (289 == variableId) {
            setHomeImprovement((HomeValueItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeImprovement(HomeValueItem Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeValueItem Item = mItem;
        // With no item the title stays null and is written as null, clearing the shown text.
        java.lang.String homeImprovementTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Item != null) {
                    // read item.model title
                    homeImprovementTitle = Item.getModel().describe();
                }
        }
        // Mask 0x7 is item (0x1), field 104 (0x2) and invalidate-all (0x4), the same test as
        // above, so the title is only written when it was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, homeImprovementTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item field 104
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
