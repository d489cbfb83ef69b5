/*
 * Binding for a LinearLayout with an image view and two text views, taking a PlaceholderItem as
 * its variable. Item notifications and invalidateAll only OR or assign bits in dirtyFlags inside
 * synchronized(this). executeBindings resets the flags without writing to any view, so a rebind
 * pass ends with hasPendingBindings false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zentano.placeholder.PlaceholderItem;
import com.facebook.stetho.R;

public class ImageTextItemBindingImpl extends IconTitleBinding {
    /**
     * Slots in the array from mapBindings: 1 is image, 2 is imageText and 3 is detailText, while
     * the root LinearLayout takes slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(com.veldavan.veldavan.R.id.imageText, 2);
        viewIdMap.put(com.veldavan.veldavan.R.id.detailText, 3);
    }

    public ImageTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private ImageTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The IconTitleBinding constructor is handed slot 3, then 1, then 2, so the argument order
        // differs from slot order.
        super(bindingComponent, view, 1
                , (TextView) objects[3]
                , (ImageView) objects[1]
                , (TextView) objects[2]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit invalidateAll uses, kept apart from the 0x1 that item notifications
            // set.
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
            case 0:
                return onChangeItem((PlaceholderItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(PlaceholderItem Item, int fieldId) {

        // Only fieldId 0 sets a bit (0x1) and returns true; every other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            // the item is only type-checked; nothing in this layout is bound to it
            PlaceholderItem item = (PlaceholderItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
