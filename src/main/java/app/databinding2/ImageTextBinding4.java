/*
 * Binds a header layout, a LinearLayout root holding the imageText TextView, to an
 * EquityHeaderItem variable. The constructors map both views, hand the text view to the
 * superclass, attach this binding to the root and mark everything dirty. The binding library then
 * runs executeBindings, which only clears the flags. dirtyFlags is the shared state: bit 0x1 marks
 * a variable or observed-field change, bit 0x2 marks a full invalidation, and hasPendingBindings
 * reports any set bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.equity.header.EquityHeaderItem;
import com.veldavan.veldavan.R;

public class ImageTextBinding4 extends EquityHeaderBinding {
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;
    public final LinearLayout linearLayout;

    static {
        SparseIntArray viewIndexes = new SparseIntArray();
        VIEW_INDEXES = viewIndexes;
        // The imageText view goes to slot 1 of the mapped array. Slot 0 is the LinearLayout kept
        // in this class.
        viewIndexes.put(R.id.imageText, 1);
    }

    public ImageTextBinding4(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, VIEW_INDEXES));
    }

    private ImageTextBinding4(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (TextView) bindings[1]);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so it can be
        // looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit, one above the variable bit 0x1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        EquityHeaderItem item = (EquityHeaderItem) object;
        // Field id 0 sets the same bit 0x1 that a new variable would, and returns true. Any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 289 returns true. A non-null value that is not an EquityHeaderItem throws
        // ClassCastException.
        if (289 != variableId) {
            variableSet = false;
        } else {
            EquityHeaderItem item = (EquityHeaderItem) variable;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings report false. No view is changed here.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
