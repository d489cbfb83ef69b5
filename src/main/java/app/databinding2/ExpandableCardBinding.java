/*
 * Binds a card layout rooted at a FrameLayout: it maps four views, hands an image view, a CardView
 * and a ConstraintLayout to the superclass, and keeps the root. An MlsCoverageViewModel is
 * accepted as variable 289 and type-checked, and whole-object changes from observable slot 0 set
 * bit 0x1. executeBindings clears every flag without updating any view.
 */
package app.databinding2;

import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.map.coverage.MlsCoverageViewModel;
import com.veldavan.veldavan.R;

public class ExpandableCardBinding extends ViewMlsCoverageBinding {

    // Maps view ids to their index in the bindings array.
    public static final android.util.SparseIntArray sViewsWithIds;
    public final FrameLayout containerLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 come from these ids; slot 0 is the root frame.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.fullLayout, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public long mDirtyFlags = -1;

    public ExpandableCardBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    private ExpandableCardBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable slots; onFieldChange handles only slot 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidation sets 0x2 rather than OR-ing it in, which drops any pending 0x1; neither
            // bit leads to different work here.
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
        if (289 == variableId) {
            // The view model is not used by this layout; only its type is checked.
            MlsCoverageViewModel ViewModel = (MlsCoverageViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Other slot numbers fall through and report no change.
                return onChangeViewModel((MlsCoverageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MlsCoverageViewModel ViewModel, int fieldId) {
        // 0 stands for a change of all properties.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            // Returning false for specific field ids means those changes do not schedule a rebind.
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock used by the setters keeps hasPendingBindings consistent
            // with this reset.
            mDirtyFlags = 0;
        }
    }
}
