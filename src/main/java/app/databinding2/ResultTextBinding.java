/*
 * Holds a LinearLayout root with a result TextView and binds no data to them. The constructor
 * passes the text view, found through viewIdMap, to the superclass; setVariable only checks the
 * type of a CurrentLocationItem, onFieldChange never reports a change, and executeBindings merely
 * clears the flag that invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.veldavan.veldavan.R;

import app.search.currentlocation.CurrentLocationItem;

public class ResultTextBinding extends CurrentLocationViewBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // The txtResult view goes into slot 1 of a two-slot array, and slot 0 is the root layout.
        viewIdMap.put(R.id.txtResult, 1);
    }

    public ResultTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // The views are mapped once, before the superclass is built from them.
    private ResultTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit ever set, and it just keeps hasPendingBindings true until the
            // next executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable is registered here, so there is never a field to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            // Nothing in this layout is bound to the item; only its type is checked.
            CurrentLocationItem currentLocationItem = (CurrentLocationItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
