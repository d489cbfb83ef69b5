/*
 * Concrete binding for the button-and-description layout that binds no data: it maps three views,
 * keeps the LinearLayout root and passes the button and text to its parent. Its dirty flags follow
 * the same cycle as the other bindings here: invalidateAll sets 0x2, a whole-object change on
 * local field 0 sets 0x1, and executeBindings resets the flags to zero without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldavan.veldavan.R;

import app.equity.prompt.EquityDetailsPromptItem;

public class ButtonLayoutBindingImpl extends ButtonLayoutBinding {

    /**
     * Slots 1 and 2 hold the description text and the button. Slot 0 is the root, which gives the
     * array size 3 used by the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionTextView, 1);
        sViewsWithIds.put(R.id.button, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, index 0, which onFieldChange
        // routes to onChangeData.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the library can find it again for this view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for id 289. A value that is not an EquityDetailsPromptItem throws
        // ClassCastException in the cast, while null passes.
        if (289 == variableId) {
            // the value is only type-checked; the layout does not bind it
            EquityDetailsPromptItem data = (EquityDetailsPromptItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((EquityDetailsPromptItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(EquityDetailsPromptItem Data, int fieldId) {
        // Only a whole-object notification, field id 0, marks the binding dirty; any other field
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
