/*
 * Exposes the views of the school details layout to the superclass without binding any data: there
 * are no variables, observed fields or expressions. The layout is walked into eight slots, with
 * the scroll root tagged and the seven inner views found by id. Rebinds only clear the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public class SchoolsListBinding extends PropertySchoolDetailsBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txtTitle, 1);
        VIEW_IDS.put(R.id.tabBarView, 2);
        VIEW_IDS.put(R.id.schoolsRecyclerView, 3);
        VIEW_IDS.put(R.id.schoolSourceContainer, 4);
        VIEW_IDS.put(R.id.txtDescription, 5);
        VIEW_IDS.put(R.id.txtLearnMore, 6);
        VIEW_IDS.put(R.id.txtError, 7);
    }

    public final NestedScrollView scrollView;

    public long dirtyFlags = -1;

    public SchoolsListBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the scroll root plus the seven ids from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private SchoolsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here is the number of locally observed fields, which matches an onFieldChange that
        // never reports a change.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[4], (RecyclerView) bindings[3],
                (TabBarView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[1]);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; invalidation sets it and executeBindings clears it.
            dirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id, so callers are told any variable was accepted,
        // although it is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
