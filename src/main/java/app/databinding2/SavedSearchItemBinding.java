/*
 * Abstract binding for one saved-search item. It has no child view fields and a single
 * SavedSearchFilterItem variable whose setter the concrete binding implements. inflate builds
 * view_saved_search_item with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.map.savedsearch.SavedSearchFilterItem;

import com.veldavan.veldavan.R;

public abstract class SavedSearchItemBinding extends ViewDataBinding {
    /**
     * Null until a concrete binding assigns it; this class never does.
     */
    public SavedSearchFilterItem mSavedSearch;

    public SavedSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SavedSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SavedSearchItemBinding) inflateInternal(inflater, R.layout.view_saved_search_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setSavedSearch(SavedSearchFilterItem savedSearch);
}
