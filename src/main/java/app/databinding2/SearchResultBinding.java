/*
 * Binds a NoResultItem to a single text view, showing the search result's display text or a fixed
 * message when that text is empty. setModel registers the item as observable slot 0. onChangeModel
 * sets a bit for the whole item or for field id 72. executeBindings snapshots and clears the flags
 * and rewrites the text. Every check uses mask 0x7, so any bit refreshes the one view, including
 * the 0x4 from invalidateAll.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.search.noresult.NoResultItem;

public class SearchResultBinding extends AddressNoResultBinding {
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    /**
     * Two slots: 0 is the root layout and 1 is the text view passed to the superclass.
     */
    public SearchResultBinding(DataBindingComponent root, View views) { this(root, views, mapBindings(root, views, 2, null, null)); }
    private SearchResultBinding(DataBindingComponent root, View views, Object[] bindings) {
        super(root, views, 1, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        views.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override public void invalidateAll() {
        synchronized(this) { dirtyFlags = 4L; }
        requestRebind();
    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) { case 0 : return onChangeModel((NoResultItem) object, fieldId); }
        return false;
    }
    private boolean onChangeModel(NoResultItem modelObj, int fieldId) {
        if (fieldId == 0) { synchronized(this) { dirtyFlags |= 0x1L; } return true; }
        else if (fieldId == 72) { synchronized(this) { dirtyFlags |= 0x2L; } return true; }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) { setModel((NoResultItem) variable); }
        else  { variableSet = false; }
        return variableSet;
    }

    @Override public void setModel(NoResultItem Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) { dirtyFlags |= 0x1L; }
        notifyPropertyChanged(289);
        super.requestRebind();
    }
    @Override public void executeBindings() {
        long dirtyFlags;
        synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }
        String modelSearchResultIsEmp = null; NoResultItem model = this.model;
        boolean displayTextEmpty = false;
        if ((dirtyFlags & 0x7L) != 0L) {
            // An empty display text sets displayTextEmpty; a null model skips this check and
            // leaves the flag false.
            if (model != null) { if (model.getSearchResult().getDisplayText().length() == 0) { displayTextEmpty = true; } } }
        if ((dirtyFlags & 0x7L) != 0L) {
            // For example, "" gives "No Results Found", "abc" stays "abc", and a null model yields
            // null text.
            if (displayTextEmpty) {  modelSearchResultIsEmp = "No Results Found"; }
            else { modelSearchResultIsEmp = (model != null) ? model.getSearchResult().getDisplayText() : null; } }
        if ((dirtyFlags & 0x7L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelSearchResultIsEmp); }
    }
    @Override public boolean hasPendingBindings() { synchronized(this) { if (dirtyFlags != 0) { return true; } } return false; }
}
