/*
 * Ties the views of a layout with several root views to its parent binding class; it keeps no view
 * model and sets no view content. The constructor maps seventeen slots across all roots, passes
 * all of them to the superclass with roots[0] as the root, and tags every root. setVariable
 * accepts any id and stores nothing, onFieldChange reports no change, and executeBindings only
 * clears the flag that invalidateAll sets.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import com.veldavan.veldavan.R;

public class NeighborhoodDetailsBinding extends PropertyDetailsContentBinding {

    // Maps view ids to their index in the bindings array.
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 16 are found by id; slots 0 and 1 are not in this map.
        sViewsWithIds.put(R.id.allHeatmapsHeader, 2);
        sViewsWithIds.put(R.id.factorsText, 3);
        sViewsWithIds.put(R.id.crimeLayout, 4);
        sViewsWithIds.put(R.id.crimeLabel, 5);
        sViewsWithIds.put(R.id.crimeText, 6);
        sViewsWithIds.put(R.id.schoolsLayout, 7);
        sViewsWithIds.put(R.id.schoolsLabel, 8);
        sViewsWithIds.put(R.id.schoolsText, 9);
        sViewsWithIds.put(R.id.priceLayout, 10);
        sViewsWithIds.put(R.id.priceLabel, 11);
        sViewsWithIds.put(R.id.priceText, 12);
        sViewsWithIds.put(R.id.forecastLayout, 13);
        sViewsWithIds.put(R.id.forecastLabel, 14);
        sViewsWithIds.put(R.id.forecastText, 15);
        sViewsWithIds.put(R.id.cardsRecyclerView, 16);
    }

    public long mDirtyFlags = -1;

    public NeighborhoodDetailsBinding(DataBindingComponent bindingComponent, android.view.View[] roots) {
        this(bindingComponent, roots, mapRootBindings(bindingComponent, roots));
    }

    private NeighborhoodDetailsBinding(DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // The 0 means there are no observable slots, which is why onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, roots[0], 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.emptyContainer.setTag(null);
        this.progressContainer.setTag(null);

        // Each root is tagged, so the binding can be found from any of them, not only from
        // roots[0].
        for (android.view.View view : roots) {
            view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        }

        invalidateAll();
    }

    // Collects the bound views of every root into one array.
    private static Object[] mapRootBindings(DataBindingComponent bindingComponent, android.view.View[] roots) {
        // 17 is the slot count, indexes 0 to 16, matching the highest index the constructor reads.
        return mapBindings(bindingComponent, roots, 17, null, sViewsWithIds);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, and it only marks that a bind is pending.
            mDirtyFlags = 0x1L;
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
        // Every id returns true, so a caller is told the variable was taken even though nothing is
        // kept.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all that binding does here; it makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
