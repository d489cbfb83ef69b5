/*
 * Binds a line-chart deep-dive layout whose only data-driven part is an included value-adjustment
 * layout. The item variable arrives through setVariable or setItem and is observed as local field
 * 0. executeBindings forwards it to the child binding and then runs that child in the same pass.
 * Changes are kept as bits in mDirtyFlags: setItem, onChangeItem and invalidateAll set them, and
 * executeBindings consumes them. invalidateAll and hasPendingBindings also reach into the child,
 * so both bindings rebind and report pending work together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.veldavan.controls.views.LineChart;
import com.veldavan.veldavan.R;

public class LineChartBinding extends LineChartDeepDiveBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Root layout slot 0 includes view_value_adjustment, and its binding lands at index 1 of
        // the three-slot bindings array.
        sIncludes.setIncludes(0, new String[]{"view_value_adjustment"}, new int[]{1}, new int[]{R.layout.view_value_adjustment});
        sViewsWithIds = new SparseIntArray();
        // The line chart has an id but no binding expression, so it is only collected, at index 2,
        // to be handed to the superclass constructor.
        sViewsWithIds.put(R.id.lineChart, 2);
    }

    /**
     * Bit 0 marks a new or changed item and bit 1 a full rebind. The initial -1 is replaced by the
     * invalidateAll call in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ValueAdjustmentBinding adjustmentBinding;

    public LineChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LineChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LineChart) bindings[2]);
        this.adjustmentBinding = (ValueAdjustmentBinding) bindings[1];
        // Registering the included binding as contained ties its rebinding to this binding's
        // lifecycle.
        setContainedBinding(this.adjustmentBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // runtime
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during the pass
        // sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.linechart.LineChartDeepDiveViewModel item = mItem;
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // Mask 3 covers both bits, so the first pass after construction still hands the item
            // to the child even though invalidateAll left only bit 1.
            this.adjustmentBinding.setViewModel(item);
        }
        // The child is executed on every pass, even when no bit of this binding was set, so its
        // own pending changes are flushed here.
        ValueAdjustmentBinding.executeBindingsOn(adjustmentBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        adjustmentBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adjustmentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.linechart.LineChartDeepDiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.linechart.LineChartDeepDiveViewModel Item, int fieldId) {
        // field id 0: any property of the item changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 marks the item dirty; any other property id returns false
                    // and schedules nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 289 is the id of the bound item variable
        if (289 == variableId) {
            setItem((app.linechart.LineChartDeepDiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.linechart.LineChartDeepDiveViewModel Item) {
        // Observing the item as local field 0 is why onFieldChange routes localFieldId 0 to
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
