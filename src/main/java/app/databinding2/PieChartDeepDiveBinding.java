/*
 * Binds a layout rooted at a ConstraintLayout that holds one pie chart view, which is passed to
 * the superclass. A PieChartItem set as variable 289 is only type-checked, and a whole-object
 * change on observable slot 0 sets bit 0x1. invalidateAll sets 0x2 and requests a rebind;
 * executeBindings clears the flags and sets no view content.
 */
package app.databinding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.veldavan.veldavan.R;
import c.a.a.d.a.s.e.piechart.PieChartItem;

public class PieChartDeepDiveBinding extends ViewHomeValuePieChartAvmBinding {

    // Maps view ids to their index in the bindings array.
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is found by this id; slot 0 is the root.
        sViewsWithIds.put(R.id.pieChartDeepDiveView, 1);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public PieChartDeepDiveBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                null, sViewsWithIds));
    }

    private PieChartDeepDiveBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observable slot is reserved; onFieldChange routes slot 0 to onChangeViewModel.
        super(bindingComponent, root, 1
                , (com.veldavan.veldavan.avmDeepDive.pieChartDeepDive.PieChartDeepDiveView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending 0x1, which changes nothing here
            // since no bit leads to separate work.
            mDirtyFlags = 0x2L;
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
        // Other ids return false, so this binding accepts only variable 289.
        if (289 == variableId) {
            // The view model is not used by this layout; only its type is checked.
            PieChartItem ViewModel = (PieChartItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PieChartItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PieChartItem ViewModel, int fieldId) {
        // 0 stands for a change of all properties.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps bits already pending until executeBindings clears them.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags alone completes the bind, since no view depends on the model.
            mDirtyFlags = 0;
        }
    }
}
