/*
 * Binds the find-agent comments layout: its root LinearLayout and the comments edit text are
 * mapped into slots, and the viewModel variable is stored as the comments model. Nothing in the
 * layout reads the model and nothing is observed, so executeBindings only clears the flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.agent.comments.CommentsViewModel;

import com.veldavan.veldavan.BR;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

/** The binding of view_find_agent_comments: the comments field (CommentsView sets its listeners) and its model. */
public class SearchFieldBinding extends FindAgentCommentsBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 1 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(R.id.commentsEditText, 1);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SearchFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the edit text is handed to the base class, which exposes it.
        super(bindingComponent, root, 0, (BackPressAwareEditText) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; bit 0 is set by setVariable.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // Stores the model and marks bit 0 without requesting a rebind; any other variable id
            // returns false.
            mCommentsModel = (CommentsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
