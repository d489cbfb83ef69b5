/*
 * Connects a layout rooted at a ScrollView to the views its parent binding class holds, and tracks
 * pending work in mDirtyFlags. The constructor looks up seven views, passes six to the superclass,
 * keeps the root, tags it and calls invalidateAll so a first bind is scheduled. A model set under
 * variable 289, or a whole-object change on the observed model, only sets a dirty bit:
 * executeBindings clears the flags and sets no view content.
 */
package app.databinding2;

import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import app.histogram.NeighborhoodInsightsSection;
import com.veldavan.veldavan.R;

public class ChartTabsBinding extends PropertyNeighborhoodInsightsBinding {

    // Maps view ids to their index in the bindings array.
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 6 of the array mapBindings returns; slot 0 is not listed, and the
        // constructor reads it as the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.tabBarContainer, 2);
        sViewsWithIds.put(R.id.mask, 3);
        sViewsWithIds.put(R.id.tabBarView, 4);
        sViewsWithIds.put(R.id.barChart, 5);
        sViewsWithIds.put(R.id.disclaimerTextView, 6);
    }

    public final ScrollView scrollView;
    public long mDirtyFlags = -1;

    public ChartTabsBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    private ChartTabsBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.veldavan.controls.views.BarChart) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (com.veldavan.veldavan.common.views.tabs.TabBarView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is separate from the model bit 0x1, so hasPendingBindings keeps reporting a
            // full invalidation until executeBindings clears it.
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
        // Any other id returns false, which tells the caller this layout does not take that
        // variable.
        if (289 == variableId) {
            // The view model is not used by this layout; only its type is checked.
            NeighborhoodInsightsSection ViewModel = (NeighborhoodInsightsSection) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNeighborhoodInsights((app.histogram.NeighborhoodInsightsSection) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNeighborhoodInsights(app.histogram.NeighborhoodInsightsSection ViewModel, int fieldId) {
        // 0 stands for a change of all properties.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps bits that are already pending, so an earlier request is not lost before
                // the next executeBindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to compute, so resetting the flags to 0 is the whole bind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
