/*
 * Binds a layout made of a root LinearLayout and a RecyclerView, with no bound variables. The
 * constructors map two slots, the root and the recycler view found by id, pass the recycler view
 * to the superclass and tag the root with this binding. A single dirty bit is set by invalidateAll
 * and cleared by executeBindings, which has nothing else to apply.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public class RecyclerViewBinding extends RecyclerBinding2 {

    /**
     * Slot 1 is found through the recyclerView id; slot 0 is the root layout.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 1);
    }
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public RecyclerViewBinding(androidx.databinding.DataBindingComponent equal, View root) {
        this(equal, root, ViewDataBinding.mapBindings(equal, root, 2, null, viewsWithIds));
    }

    // Views are mapped once, before the superclass constructor runs
    private RecyclerViewBinding(androidx.databinding.DataBindingComponent equal, View root, Object[] bindings) {
        // Slot 1 goes to the superclass as its recycler view; the root layout stays in this class.
        super(equal, root, 0, (RecyclerView) bindings[1]);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
