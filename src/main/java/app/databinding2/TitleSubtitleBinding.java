/*
 * Binds the saved search item layout to one SavedSearchFilterItem: setSavedSearch stores the item
 * and requests a rebind, and executeBindings copies and clears the dirty bits under the lock and
 * writes the item's filter text into the row's text view. The item is not observed, so only
 * setting an item again updates the text.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.map.savedsearch.SavedSearchFilterItem;

import com.veldavan.veldavan.BR;

/** The binding of view_saved_search_item: one filter of a saved search, its text in the row. */
public class TitleSubtitleBinding extends SavedSearchItemBinding {

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // bit 0: savedSearch, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // No id map: the root and the text view are found by their binding tags, two slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is the full rebind; the 0x3 mask below covers it, so the first pass
            // writes the text.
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
            // The layout's viewModel variable is the filter item; other ids return false.
            setSavedSearch((SavedSearchFilterItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSavedSearch(SavedSearchFilterItem savedSearch) {
        mSavedSearch = savedSearch;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SavedSearchFilterItem savedSearch = mSavedSearch;
        String filterText = null;
        // Either bit re-reads the text; e.g. after setSavedSearch the flags are 1 and 1 & 3 = 1.
        if ((dirtyFlags & 0x3L) != 0L && savedSearch != null) {
            filterText = savedSearch.getFilterText();
        }
        // A null item leaves filterText null and clears the text.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, filterText);
        }
    }
}
