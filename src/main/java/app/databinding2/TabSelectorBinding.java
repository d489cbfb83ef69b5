/*
 * Binds a bottom navigation layout made of a root FrameLayout, a tab container and a SelectorView,
 * the last two located by id and passed to the base binding. Variable 289 accepts a
 * TabSelectorModel. A whole-object notification from local field 0 sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings only resets the flags, because no view takes a value
 * from the model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.selector.SelectorView;

import tabs.selector.TabSelectorModel;

public class TabSelectorBinding extends BottomNavigationBarBinding {
    /**
     * Assigns slot 1 to the tab container and slot 2 to the selector view, since neither has a
     * binding expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final FrameLayout container;

    static {
        sViewsWithIds.put(R.id.tabContainer, 1);
        sViewsWithIds.put(R.id.selectorView, 2);
    }

    public TabSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the tagged root at 0, then the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The selector view from slot 2 is passed before the container from slot 1, following the
        // base constructor's parameter order.
        super(bindingComponent, root, 1, (SelectorView) bindings[2], (LinearLayout) bindings[1]);
        // Setting -1 marks every bit dirty until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1;
        this.container = (FrameLayout) bindings[0];
        // Removes the layout tag from the root, then stores this binding on it for lookup from the
        // view.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; the assignment clears any pending bit 1.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((TabSelectorModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(TabSelectorModel model, int fieldId) {
        // Only field 0, the whole model, is treated as a change. Returning true lets the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for id 289, telling the caller this layout declares that variable.
        if (289 == variableId) {
            TabSelectorModel model = (TabSelectorModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
