/*
 * Connects the activities detail layout to its binding state and tracks what needs rebinding in a
 * bit mask. The constructor maps the layout's views into an array, hands them to the base class
 * and then schedules a first full rebind. A change on the observed view model sets the model bit,
 * and invalidateAll sets the full-rebind bit. executeBindings clears every bit, so
 * hasPendingBindings reports false afterwards until another change or invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import activities.detail.BusinessesViewModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public class ActivitiesDetailBindingImpl extends ActivitiesDetailBinding {

    /**
     * Maps each layout view id to its slot in the array built by mapBindings. Slot 0 is kept for
     * the root layout, so these entries fill slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yelp_icon, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.activitiesTabBarContainer, 3);
        sViewsWithIds.put(R.id.tabBarView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.no_data_view, 6);
    }

    public final LinearLayout root;

    // bit 0: bound view model changed, bit 1: full rebind requested
    public long dirtyFlags = -1;

    public ActivitiesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed: the root at index 0 plus the six ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitiesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observable slot, index 0, which onFieldChange routes
        // to the view model.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[3],
                (TextView) bindings[6],
                (RecyclerView) bindings[5],
                (TabBarView) bindings[4],
                (TextView) bindings[2],
                (ImageView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag so the view no longer carries its inflation marker.
        this.root.setTag(null);

        // Stores this binding on the root view under the data binding tag, so a later lookup from
        // that view returns this same instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any earlier bits. For example, a mask of 0x1 becomes 0x2
            // rather than 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it is a model change, a full rebind or the
            // initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Any other local field id returns false, and nothing is marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BusinessesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BusinessesViewModel viewModel, int fieldId) {
        // Only property id 0 sets the model bit. For example, a mask of 0x2 becomes 0x3. Any other
        // id returns false, so it triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // It returns true only for id 289. A variable that is not a BusinessesViewModel makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        // 289 is the id of the bound view model variable
        if (289 == variableId) {
            BusinessesViewModel viewModel = (BusinessesViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the mask under the same lock that the flag writers use, so hasPendingBindings
            // sees the cleared value.
            this.dirtyFlags = 0;
        }
    }
}
