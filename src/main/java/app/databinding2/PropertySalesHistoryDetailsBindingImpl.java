/*
 * Concrete sales history binding with no variables or observed fields. Its public constructor
 * resolves six views with mapBindings. The private one passes them to the base class in the base's
 * argument order, tags the root with this binding and calls invalidateAll. executeBindings only
 * clears the dirty flag, after which hasPendingBindings reports false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public class PropertySalesHistoryDetailsBindingImpl extends PropertySalesHistoryDetailsBinding {
    /**
     * Slots 1 to 5 hold the title, recycler, source container, description and error views; slot 0
     * is the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ScrollView scrollView;
    /**
     * Starts with all bits set so pending work is reported until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.salesRecyclerView, 2);
        sViewsWithIds.put(R.id.salesHistorySourceContainer, 3);
        sViewsWithIds.put(R.id.txtDescription, 4);
        sViewsWithIds.put(R.id.txtError, 5);
    }

    public PropertySalesHistoryDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PropertySalesHistoryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the base constructor's order 3, 2, 4, 5, 1. For example, slot 3,
        // the source container, is passed first.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3],
                (RecyclerView) bindings[2], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[1]);
        this.scrollView = (ScrollView) bindings[0];
        // Clears the ScrollView's tag after mapBindings has located it.
        this.scrollView.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
