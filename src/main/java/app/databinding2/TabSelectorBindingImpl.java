/*
 * Concrete binding for the tab selector layout. mapBindings returns the HorizontalScrollView root,
 * the tab container and the SelectorView in slots 0 to 2, and all three go to the parent. One
 * local field holding a TabSelectorModel is tracked with two dirty bits: bit 0 for a change on
 * that model and bit 1 for invalidateAll. executeBindings only resets them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.selector.SelectorView;

import tabs.selector.TabSelectorModel;

public class TabSelectorBindingImpl extends ViewTabBarBinding {

    /**
     * Slot 0 is the root, so the ids take slots 1 and 2 and mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tabContainer, 1);
        sViewsWithIds.put(R.id.selectorView, 2);
    }

    public TabSelectorBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private TabSelectorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go in the order 0, 2, 1 to match the parent's parameter list. The root is passed
        // to the parent here and read back as scrollView on the next line.
        super(bindingComponent, view, 1, (HorizontalScrollView) bindings[0], (SelectorView) bindings[2], (LinearLayout) bindings[1]);
        // Clears the root's tag after mapBindings has used it, then registers this binding on the
        // root view.
        this.scrollView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // The cast assumes local field 0 holds a TabSelectorModel.
        return onFieldChange((TabSelectorModel) object, fieldId);
    }

    private boolean onFieldChange(TabSelectorModel object, int fieldId) {
        // Only fieldId 0 sets bit 0; returning true makes the library schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 289; a value that is not a TabSelectorModel throws
        // ClassCastException.
        if (289 != variableId) {
            return false;
        }
        TabSelectorModel selectorModel = (TabSelectorModel) variable;
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing all bits makes hasPendingBindings false until the next model change or
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
