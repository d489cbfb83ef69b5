/*
 * Concrete closeable-recycler binding with no variables and no observed fields, so its binding
 * work only resets a dirty flag. The public constructor resolves views through mapBindings. The
 * private one hands them to the base class, tags the root with this binding and calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then clears
 * the flag, and hasPendingBindings reports false until something invalidates it again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public class CloseableRecyclerBindingImpl extends CloseableRecyclerBinding  {
    /**
     * Maps layout view ids to their slots in the bindings array: the close image goes to 1 and the
     * recycler to 2, leaving slot 0 for the root container.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true even before the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public CloseableRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for three slots: the root at 0 plus indices 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CloseableRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because nothing is observed.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (LinearLayout) bindings[0], (RecyclerView) bindings[2]);
        // Clears the container's tag after mapBindings has used it to find the view.
        this.container.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it for
        // that view.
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
        // Reports every variable id as accepted without storing anything.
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
