/*
 * Binds a success layout that has no bound variables. The constructors map the close button, the
 * sign-up layout and the sign-up text view by id, keep the root frame layout, and tag the root
 * with this binding. Only a single dirty bit is tracked: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public class FindAgentSuccessBinding2 extends FindAgentSuccessBinding {

    /**
     * Maps view ids to binding slots 1 to 3, so that mapBindings can find views by id; slot 0 is
     * the root.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.findAgentSuccessCloseButton, 1);
        viewsWithIds.put(R.id.signUpLayout, 2);
        viewsWithIds.put(R.id.signUpTextView, 3);
    }

    public long dirtyFlags = -1;
    public final FrameLayout rootLayout;

    public FindAgentSuccessBinding2(androidx.databinding.DataBindingComponent equal, View root) {
        // Four slots are mapped: the root and the three views found by id.
        this(equal, root, ViewDataBinding.mapBindings(equal, root, 4, null, viewsWithIds));
    }

    // Views are mapped once, before the superclass constructor runs
    private FindAgentSuccessBinding2(androidx.databinding.DataBindingComponent equal, View root, Object[] bindings) {
        // Slots 1, 2 and 3 go to the superclass as the close button, the sign-up layout and the
        // sign-up text view.
        super(equal, root, 0, (ImageButton) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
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
